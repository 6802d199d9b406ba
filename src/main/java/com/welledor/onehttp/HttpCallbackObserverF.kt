/*
 * Turns LoadingObserver events into lambda calls, optionally letting the base class handle errors
 * first.
 */
package com.welledor.onehttp


internal class HttpCallbackObserverF<T>(
    showLoading: Boolean,
    private val successCallback: (T?) -> Unit,
    private val errorCallback: ((Throwable?) -> Unit)?,
    private val showErrorToast: Boolean
) : LoadingObserver<T>(showLoading) {
    override fun onSuccess(data: T) {
        successCallback.invoke(data)
    }

    /**
     * Order matters: base handling runs before errorCallback, both on the same call.
     */
    override fun onError(throwable: Throwable) {
        if (showErrorToast) {
            super.onError(throwable)
        }
        if (errorCallback != null) {
            errorCallback.invoke(throwable)
        }
    }
}
