/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.api.callback;

public final class ApiCallbacks {
}
