/*
 * Status-dialog callback that sends the confirm activity back whatever boolean it receives.
 * ConfirmResultObserver attaches it for status ordinal 1.
 */
package app.buysell.confirm.listeners;

import app.errors.ErrorDialogs;
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;

public final class BackPressCallback implements ErrorDialogs.ResultCallback {
    public final BuySellConfirmActivity activity;

    public BackPressCallback(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        this.activity.onBackPressed();
    }
}
