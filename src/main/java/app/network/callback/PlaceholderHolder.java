/*
 * Declares an empty final class with no fields or methods.
 */
package app.network.callback;

public final class PlaceholderHolder {
}
