/*
 * Passes a LoadingObserver's success data to successCallback and each throwable to errorCallback,
 * which may be null.
 */
package com.welledor.onehttp


class Companion2(
    showLoading: Boolean,
    private val successCallback: (Any) -> Unit,
    private val errorCallback: ((Any) -> Unit)?,
    private val toastOnError: Boolean
) : LoadingObserver<Any>(showLoading) {
    override fun onSuccess(data: Any) {
        successCallback.invoke(data)
    }

    override fun onError(throwable: Throwable) {
        // For a non-null Boolean this equals testing toastOnError itself, so base handling runs
        // only when it is true.
        if (toastOnError != false) {
            super.onError(throwable)
        }
        errorCallback?.invoke(throwable)
    }
}
