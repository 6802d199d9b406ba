/*
 * Passes a LoadingObserver's success data to successCallback and each throwable to errorCallback,
 * which may be null.
 */
package com.welledor.onehttp


class CallbackObserver2(
    showLoading: Boolean,
    private val successCallback: (Any) -> Unit,
    private val errorCallback: ((Any) -> Unit)?,
    private val toastOnError: Boolean
) : LoadingObserver<Any>(showLoading) {
    override fun onSuccess(data: Any) {
        successCallback.invoke(data)
    }

    override fun onError(throwable: Throwable) {
        // The base error handling runs first, and only when toastOnError is true.
        if (toastOnError) {
            super.onError(throwable)
        }
        errorCallback?.invoke(throwable)
    }
}
