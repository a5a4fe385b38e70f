/*
 * Declares an empty final class with no fields or methods.
 */
package app.api.callback2;

public final class EmptyCallbackHolder {
}
