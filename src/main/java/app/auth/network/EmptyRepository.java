/*
 * Declares a class with no fields or methods; its instances hold no state.
 */
package app.auth.network;

public final class EmptyRepository {

}
