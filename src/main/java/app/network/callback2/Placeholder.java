/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.network.callback2;

public final class Placeholder {

}
