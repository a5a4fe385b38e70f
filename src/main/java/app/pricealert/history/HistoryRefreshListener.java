/*
 * Swipe-to-refresh listener that hands every pull gesture to the activity's loadPriceAlerts. It
 * does not stop the refresh spinner itself.
 */
package app.pricealert.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final PriceAlertHistoryActivity activity;

  @Override public final void onRefresh() {
    activity.loadPriceAlerts();
  }

  public HistoryRefreshListener(PriceAlertHistoryActivity activity) {
    this.activity = activity;
  }
}
