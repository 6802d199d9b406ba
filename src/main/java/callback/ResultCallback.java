package callback;

/**
 * Receives one result (and may hand a value back). The code also imports it as
 * functions.ResultCallback and d9.ResultCallback.
 */
@FunctionalInterface
public interface ResultCallback<T> {

    Object invoke(T result);

    default void onResult(T result) {
        invoke(result);
    }
}
