package app.placeorder.confirm;

import b.p.u;

import app.network.callback.PlaceOrderRepository;

public final class PlaceOrderConfirmViewModel extends u {
    public final PlaceOrderRepository repository;

    /**
     * Each view model builds its own repository, so none is shared between instances.
     */
    public PlaceOrderConfirmViewModel() {
        this.repository = new PlaceOrderRepository();
    }
}
