package app.pricealert.data;

/**
 * Has no members, like its siblings; PriceAlertViewModel only holds one instance of it.
 */
public final class PriceAlertRepository {
}
