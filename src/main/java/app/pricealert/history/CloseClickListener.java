package app.pricealert.history;

import android.app.Activity;
import android.view.View;

import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;

public final class CloseClickListener implements View.OnClickListener {
  public final PriceAlertHistoryActivity activity;

  /**
   * -1 is Activity.RESULT_OK, reported to the caller before the activity closes.
   */
  @Override public final void onClick(View view) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  public CloseClickListener(PriceAlertHistoryActivity activity) {
    this.activity = activity;
  }
}
