/*
 * Acts as the retry hook for the trade-history error dialog. Only a true result from the dialog
 * reloads the history; false leaves the screen as it is.
 */
package app.buysell.handlers;

import app.errors.ErrorDialogs;

import th.co.melleren.Main.ui.buysell.BuySellFragment;

public final class ReloadCallback implements ErrorDialogs.ResultCallback {
    public final BuySellFragment buySellFragment;

    public ReloadCallback(BuySellFragment buySellFragment) {
        this.buySellFragment = buySellFragment;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            this.buySellFragment.loadGoldTradeHistory();
        }
    }
}
