package com.welledor.onehttp


/** Passes data to [successCallback] and errors to [errorCallback]; the default error handling runs only when [showToastOnError]. */
class ForwardingObserver1(showToast: Boolean,
                          val successCallback: (Any) -> Unit,
                          val errorCallback: ((Any) -> Unit)?,
                          val showToastOnError: Boolean)
    : LoadingObserver<Any>(showToast) {

    override fun onSuccess(data: Any) {
        successCallback.invoke(data)
    }

    override fun onError(throwable: Throwable) {
        // The inherited error handling runs first, and only when showToastOnError; with the flag
        // off and errorCallback null, errors are dropped.
        if (showToastOnError) super.onError(throwable)
        errorCallback?.invoke(throwable)
    }
}
