package app.placeorder.network;

/**
 * Has no members, like its siblings; CancelPlaceOrderViewModel only holds one instance of it.
 */
public final class PlaceOrderRepository {
}
