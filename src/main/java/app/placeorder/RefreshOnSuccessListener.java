/*
 * When an ErrorDialogs callback reports true, the fragment reloads its gold price trade data;
 * false does nothing.
 */
package app.placeorder;

import app.errors.ErrorDialogs;

import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;

public final class RefreshOnSuccessListener implements ErrorDialogs.ResultCallback {
    public final PlaceOrderFragment fragment;

    public RefreshOnSuccessListener(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            this.fragment.loadGoldPriceTrade();
        }
    }
}
