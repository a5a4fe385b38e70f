/*
 * Callback for an error dialog's result: when the dialog reports true, the all-trades screen
 * reloads its ticket history, and false does nothing.
 */
package app.buysell.clear;

import app.errors.ErrorDialogs;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;

public final class AllRefreshListener implements ErrorDialogs.ResultCallback {
    public final BuySellAllActivity activity;

    public AllRefreshListener(BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            this.activity.loadTicketHistory();
        }
    }
}
