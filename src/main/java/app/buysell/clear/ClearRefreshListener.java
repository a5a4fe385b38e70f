/*
 * Retry callback for the clear screen's error dialog: a true result makes the screen fetch its
 * master data again, and false does nothing.
 */
package app.buysell.clear;

import app.errors.ErrorDialogs;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;

public final class ClearRefreshListener implements ErrorDialogs.ResultCallback {
    public final BuySellClearActivity activity;

    public ClearRefreshListener(BuySellClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            BuySellClearActivity buySellClearActivity = this.activity;
            buySellClearActivity.fetchMasterData();
        }
    }
}
