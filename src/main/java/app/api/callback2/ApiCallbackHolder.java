/*
 * An empty final class that declares no fields, methods or constructors.
 */
package app.api.callback2;

public final class ApiCallbackHolder {
}
