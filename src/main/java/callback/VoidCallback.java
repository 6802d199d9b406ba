package callback;

/**
 * A callback without arguments; some callers use it as a supplier and read the value it returns.
 * The code also imports it as functions.VoidCallback.
 */
@FunctionalInterface
public interface VoidCallback {

    Object invoke();
}
