package com.welledor.onehttp

import d9.l_2

/** Passes data to [successCallback] and errors to [errorCallback]; the default error handling runs only when [showToastOnError]. */
class ForwardingObserverE2(showToast: Boolean,
                           val successCallback: l_2,
                           val errorCallback: l_2?,
                           val showToastOnError: Boolean)
    : LoadingObserver(showToast) {

    override fun onSuccess(data: Any) {
        successCallback.b(data)
    }

    override fun onError(throwable: Throwable) {
        // The inherited error handling runs first, and only when showToastOnError; with the flag
        // off and errorCallback null, errors are dropped.
        if (showToastOnError) super.onError(throwable)
        errorCallback?.b(throwable)
    }
}
