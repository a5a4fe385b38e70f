package app.network.callback;

/**
 * Has no members, like its siblings; PlaceOrderConfirmViewModel only holds one instance of it.
 */
public final class PlaceOrderRepository {
}
