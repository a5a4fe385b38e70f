/*
 * Observes the cancel-alert LiveData for the history screen, hiding the loading overlay first.
 * Status ordinal 0 reloads the alert list, ordinal 1 shows the response status from the body, and
 * ordinal 3 shows a network error. Any other ordinal only hides the overlay.
 */
package app.pricealert.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;

import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;
import th.co.melleren.Model.BaseResultModel;

public final class CancelPriceAlertObserver implements Observer {
  public final PriceAlertHistoryActivity activity;

  @Override public final void onChanged(Object t) {
    Resource resource = (Resource) t;
    LinearLayout linearLayout = activity.loadingView;
    linearLayout.setVisibility(View.GONE);
    int ordinal = resource.status.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal == 3) {
          ErrorDialogs.Companion.showNetworkError(activity, null);
        }
      } else {
        BaseResultModel result = (BaseResultModel) resource.data;
        // A missing body passes null as the status to showStatus.
        ErrorDialogs.Companion.showStatus(activity, result == null ? null : result.getResponseStatus(), null);
      }
    } else {
      activity.loadPriceAlerts();
    }
  }

  public CancelPriceAlertObserver(PriceAlertHistoryActivity activity) {
    this.activity = activity;
  }
}
