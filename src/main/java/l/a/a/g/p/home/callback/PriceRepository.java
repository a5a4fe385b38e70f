/*
 * A class with no members; HomeViewModel creates one instance and holds it.
 */
package l.a.a.g.p.home.callback;

public final class PriceRepository {
}
