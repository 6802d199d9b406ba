package com.welledor.onehttp

import callback.ResultCallback

class Companion2(
    showLoading: Boolean,
    private val successCallback: ResultCallback,
    private val errorCallback: ResultCallback?,
    private val toastOnError: Boolean
) : LoadingObserver(showLoading) {
    override fun onSuccess(data: Any) {
        successCallback.onResult(data)
    }

    override fun onError(throwable: Throwable) {
        // This is the same as testing toastOnError; errorCallback still runs afterwards when it is
        // false.
        if (toastOnError != false) {
            super.onError(throwable)
        }
        errorCallback?.onResult(throwable)
    }
}
