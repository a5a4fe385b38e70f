/*
 * Declares an empty final class with no fields or methods.
 */
package app.portfolio.network;

public final class PortfolioService {

}
