/*
 * Callback that takes one untyped Object and returns nothing.
 */
package app.functional;

public interface ObjectConsumer {
    void accept(Object value);
}
