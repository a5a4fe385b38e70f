/*
 * Creates one PlaceOrderRepository per ViewModel instance, so the repository lives as long as that
 * ViewModel.
 */
package app.placeorder.confirm;

import androidx.lifecycle.ViewModel;

import app.network.callback.PlaceOrderRepository;

public final class PlaceOrderConfirmViewModel extends ViewModel {
    public final PlaceOrderRepository repository;

    public PlaceOrderConfirmViewModel() {
        this.repository = new PlaceOrderRepository();
    }
}
