/*
 * Dialog callback that reloads the clear screen's tickets when the user answers yes.
 */
package app.buysell.clear;

import app.errors.ErrorDialogs;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;

public final class ClearOrderListener implements ErrorDialogs.ResultCallback {

    public final BuySellClearActivity activity;

    public ClearOrderListener(final BuySellClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean which) {
        // A false answer does nothing.
        if (!which) return;
        activity.searchTickets();
    }
}
