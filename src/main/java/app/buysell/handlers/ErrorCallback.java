/*
 * Acts as the retry hook for the price-load error dialog: whatever boolean the dialog reports, it
 * asks the fragment to load the gold price data again.
 */
package app.buysell.handlers;

import app.errors.ErrorDialogs;

import th.co.melleren.Main.ui.buysell.BuySellFragment;

public final class ErrorCallback implements ErrorDialogs.ResultCallback {
    public final BuySellFragment buySellFragment;

    public ErrorCallback(BuySellFragment buySellFragment) {
        this.buySellFragment = buySellFragment;
    }

    @Override
    public void onResult(boolean result) {
        this.buySellFragment.loadGoldPriceTrade();
    }
}
