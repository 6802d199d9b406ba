package callback;

/**
 * Receives one result. The code also imports it as functions.ResultCallback and d9.ResultCallback.
 */
@FunctionalInterface
public interface ResultCallback<T> {

    void invoke(T result);

    default void onResult(T result) {
        invoke(result);
    }
}
