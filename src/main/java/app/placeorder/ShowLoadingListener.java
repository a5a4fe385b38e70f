/*
 * When an ErrorDialogs callback reports true, the fragment's loading view is shown and the order
 * history is reloaded. PlaceOrderResultObserver in this package hides that same view whenever it
 * receives a change.
 */
package app.placeorder;

import android.view.View;
import app.errors.ErrorDialogs;

import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;

public final class ShowLoadingListener implements ErrorDialogs.ResultCallback {
    public final PlaceOrderFragment fragment;

    public ShowLoadingListener(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            // The view is made visible before the reload starts, so it is already showing while
            // the request is in flight.
            this.fragment.loadingView.setVisibility(View.VISIBLE);
            this.fragment.loadPlaceOrderHistory();
        }
    }
}
