package com.welledor.onehttp

import callback.ResultCallback

class CallbackObserver0(
    showLoading: Boolean,
    private val successCallback: ResultCallback,
    private val errorCallback: ResultCallback?,
    private val toastOnError: Boolean
) : LoadingObserver(showLoading) {
    override fun onSuccess(data: Any) {
        successCallback.onResult(data)
    }

    override fun onError(throwable: Throwable) {
        // Base handling runs only when toastOnError is set; errorCallback, if given, always runs
        // afterwards.
        if (toastOnError) {
            super.onError(throwable)
        }
        errorCallback?.onResult(throwable)
    }
}
