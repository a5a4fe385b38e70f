/*
 * Handles the confirm button of the delete dialog for one history alert. It dismisses the dialog,
 * shows the loading overlay and asks the view model to cancel that alert by its mobile price alert
 * id, using the stored auth token. CancelPriceAlertObserver then hides the overlay and handles the
 * result.
 */
package app.pricealert.history;

import android.view.View;
import android.widget.LinearLayout;

import app.errors.SecurePrefs;
import app.pricealert.PriceAlertViewModel;
import app.ui.dialog.TwoButtonDialog;

import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;
import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
  public final TwoButtonDialog dialog;
  public final PriceAlertHistoryActivity activity;
  public final GetPriceAlertListResultModel.PriceAlertHistory item;

  @Override public final void onClick(View view) {
    LinearLayout linearLayout;
    dialog.dismiss();
    linearLayout = activity.loadingView;
    linearLayout.setVisibility(View.VISIBLE);
    PriceAlertViewModel viewModel = activity.viewModel;
    // Without a view model the overlay stays visible, since only CancelPriceAlertObserver hides
    // it.
    if (viewModel != null) {
      viewModel.cancelPriceAlert(SecurePrefs.getAuthToken(activity), item.getMobilePriceAlertId())
          .observe(activity, new CancelPriceAlertObserver(activity));
    }
  }

  public ConfirmDeleteClickListener(TwoButtonDialog dialog, PriceAlertHistoryActivity activity,
      GetPriceAlertListResultModel.PriceAlertHistory item) {
    this.dialog = dialog;
    this.activity = activity;
    this.item = item;
  }
}
