package callback;

/**
 * A callback without arguments. The code also imports it as functions.VoidCallback.
 */
@FunctionalInterface
public interface VoidCallback {

    void invoke();
}
