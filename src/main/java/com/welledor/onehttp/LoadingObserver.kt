package com.welledor.onehttp

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Toast
import app.config.AppConfig
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base observer of every request: shows a loading dialog on the top activity while the request runs
 * (when [showLoading]), hands the mapped data to [onSuccess], and by default toasts the error's message.
 */
abstract class LoadingObserver<T>(private val showLoading: Boolean) : Observer<T & Any> {

    private var dialog: ProgressDialog? = null

    abstract fun onSuccess(data: T)

    override fun onSubscribe(d: Disposable) {
        if (!showLoading) return
        val activity = AppConfig.defaultSupplier.invoke() as? Activity ?: return
        dialog = ProgressDialog(activity).apply { setCancelable(false); show() }
    }

    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onError(throwable: Throwable) {
        dismissLoading()
        val context = AppConfig.context ?: return
        Toast.makeText(context, throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onComplete() {
        dismissLoading()
    }

    private fun dismissLoading() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
