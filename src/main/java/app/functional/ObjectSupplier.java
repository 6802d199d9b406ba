/*
 * Callback with no arguments that produces an untyped Object on demand.
 */
package app.functional;

public interface ObjectSupplier {
    Object get();
}
