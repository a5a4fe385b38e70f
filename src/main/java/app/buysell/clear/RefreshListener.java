/*
 * Pull-to-refresh handler that hides the spinner and reloads the trade history.
 */
package app.buysell.clear;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final BuySellAllActivity activity;

    public RefreshListener(final BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The spinner is cleared at once, before loadTicketHistory starts.
        activity.swipeRefresh.setRefreshing(false);
        activity.loadTicketHistory();
    }
}
