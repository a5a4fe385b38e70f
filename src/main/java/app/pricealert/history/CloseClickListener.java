/*
 * Close-button listener for the price alert history activity. It ends the screen with RESULT_OK on
 * every close, so the caller always receives the same result code.
 */
package app.pricealert.history;

import android.app.Activity;
import android.view.View;

import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;

public final class CloseClickListener implements View.OnClickListener {
  public final PriceAlertHistoryActivity activity;

  /**
   * RESULT_OK is reported to the caller before the activity closes.
   */
  @Override public final void onClick(View view) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  public CloseClickListener(PriceAlertHistoryActivity activity) {
    this.activity = activity;
  }
}
