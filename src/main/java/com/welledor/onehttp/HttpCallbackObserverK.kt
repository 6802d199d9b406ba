package com.welledor.onehttp


/**
 * Observer for HTTP request callbacks - handles both success and error outcomes
 */
internal class HttpCallbackObserverK<T>(
    showLoading: Boolean,
    private val successCallback: (T?) -> Unit,
    private val errorCallback: ((Throwable?) -> Unit)?,
    private val showErrorToast: Boolean
) : LoadingObserver<T>(showLoading) {
    /**
     * The callback accepts T?, so data is passed through as it is, including null.
     */
    override fun onSuccess(data: T) {
        successCallback.invoke(data)
    }

    /**
     * With showErrorToast false and no error callback, this observer drops the error entirely.
     */
    override fun onError(throwable: Throwable) {
        // Run the base error handling only if enabled
        if (showErrorToast) {
            super.onError(throwable)
        }
        // Then delegate to the error callback, if any
        errorCallback?.invoke(throwable)
    }
}
