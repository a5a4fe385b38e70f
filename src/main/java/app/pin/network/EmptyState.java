/*
 * Stateless marker object with only a no-argument constructor; it carries no data.
 */
package app.pin.network;

public final class EmptyState {

    public EmptyState() {
    }

}
