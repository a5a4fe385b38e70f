/*
 * Holds the confirmation activity and calls its onBackPressed whatever boolean onResult receives.
 * ConfirmDataObserver passes it to ErrorDialogs.showStatus.
 */
package app.placeorder.confirm;

import app.errors.ErrorDialogs;

import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;

// Leaves the screen once the error alert is dismissed.
public final class ConfirmDismissCallback implements ErrorDialogs.ResultCallback {

    public final PlaceOrderConfirmActivity activity;

    public ConfirmDismissCallback(PlaceOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        this.activity.onBackPressed();
    }
}
