/*
 * Declares an empty final class that has no members of its own.
 */
package app.auth.network;

public final class ApiHolder {
}
