/*
 * Builds and shows an Android Dialog around a data-binding layout that is inflated once, at
 * construction, from the activity's inflater. The chainable setters only record window options:
 * size, gravity, offset, animation, cancel behaviour and a dismiss listener. These options take
 * effect only when createDialog builds a new Dialog, so the setters belong before show or
 * showDelayed. showDelayed schedules a task that, if the activity exists and is not destroyed,
 * rebuilds the dialog, hands the binding and dialog to the create-view listener, and then shows
 * it.
 */
package com.welledor.huanhuan.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welledor.huanhuan.R
import app.common.ScreenUtils as ScreenUtil
import app.common.BackgroundExecutor as TaskExecutor
import java.util.UUID
import java.util.concurrent.TimeUnit

//弹窗工具类
class BaseDialog(private val activity: Activity?, private val layoutId: Int, private val createViewListener: OnCreateViewListener<*>) {

    fun interface OnDismissListener {
        fun onDismiss()
    }

    fun interface OnCreateViewListener<T> {
        fun onViewCreated(binding: T, dialog: Dialog)
    }

    // The same listeners under the other names the callers use.
    fun interface ViewCreator<T> : OnCreateViewListener<T>
    fun interface Binder<T> : OnCreateViewListener<T>
    fun interface OnBind<T> : OnCreateViewListener<T>
    fun interface OnBindView<T> : OnCreateViewListener<T>
    fun interface OnBindListener<T> : OnCreateViewListener<T>
    fun interface DismissListener : OnDismissListener

    private var dialog: Dialog? = null
    /**
     * Null when activity is null, which makes createDialog a no-op; the same binding is reused by
     * every rebuilt dialog.
     */
    private val binding: ViewDataBinding? = activity?.let {
        DataBindingUtil.inflate(it.layoutInflater, layoutId, null, false)
    }

    /**
     * Defaults to 70% of the screen width, for example 1080 px wide gives (1080 * 0.7).toInt() =
     * 756.
     */
    private var width = (ScreenUtil.getScreenWidth() * 0.7).toInt()
    /**
     * Zero means the window keeps its default height.
     */
    private var height = 0
    private var gravity = Gravity.CENTER
    private var windowAnimations = R.style.dialog_animation
    private var dismissListener: OnDismissListener? = null
    private var cancelable = true
    private var canceledOnTouchOutside = true
    private var showTime: Long = System.currentTimeMillis()
    private var tag: String = ""
    private var offsetY = 0

    init {
        // Wired once, so a view with id close dismisses whichever dialog is current; before
        // createDialog runs it does nothing.
        binding?.root?.rootView?.findViewById<View>(R.id.close)?.setOnClickListener { dismissOnClick(it) }
    }

    private fun onDialogDismiss(di: DialogInterface) {
        dismissListener?.onDismiss()
    }

    private fun dismissOnClick(view: View) {
        dialog?.dismiss()
    }

    fun createDialog() {
        // Returns without building a dialog or calling the listener.
        if (activity == null || binding == null) return
        dialog = Dialog(activity, R.style.a).apply {
            //生成的标识未被使用
            UUID.randomUUID().toString()
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(this@BaseDialog.canceledOnTouchOutside)
            setCancelable(cancelable)
            setOnDismissListener { onDialogDismiss(it) }
            window?.apply {
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                setContentView(binding.root)
                decorView.setPadding(0, 0, 0, 0)
                setBackgroundDrawable(null)
                setGravity(gravity)
                setWindowAnimations(windowAnimations)
                attributes = attributes?.apply {
                    width = this@BaseDialog.width
                    y = this@BaseDialog.offsetY
                    if (this@BaseDialog.height != 0) {
                        height = this@BaseDialog.height
                    }
                    // Dims the background by half only when touching outside cancels; otherwise
                    // there is no dim.
                    dimAmount = if (canceledOnTouchOutside) 0.5f else 0f
                }
            }
        }
        // The cast is needed because the listener is star-projected; a listener typed for a
        // different binding class fails with ClassCastException when it uses the binding.
        @Suppress("UNCHECKED_CAST")
        (createViewListener as OnCreateViewListener<Any?>).onViewCreated(binding, dialog!!)
    }

    /**
     * With a delay of 0 this still goes through the executor, so it does not show synchronously.
     */
    fun show() = showDelayed()

    fun dismiss() {
        // Skipped when no dialog has been built or it is already hidden.
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    fun setCancelable(cancelable: Boolean): BaseDialog {
        this.cancelable = cancelable
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): BaseDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun setGravity(gravity: Int): BaseDialog {
        this.gravity = gravity
        return this
    }

    fun setHeight(height: Int): BaseDialog {
        this.height = height
        return this
    }

    fun setOnDismissListener(dismissListener: OnDismissListener?): BaseDialog {
        this.dismissListener = dismissListener
        return this
    }

    /** The window's vertical offset from its gravity edge, in pixels. */
    fun setOffsetY(offsetY: Int): BaseDialog {
        this.offsetY = offsetY
        return this
    }

    fun setWidth(width: Int): BaseDialog {
        this.width = width
        return this
    }

    fun setWindowAnimations(windowAnimations: Int): BaseDialog {
        this.windowAnimations = windowAnimations
        return this
    }

    fun showDelayed(delayMillis: Long = 0) {
        TaskExecutor.schedule({
            // Checked when the task runs, not when it is scheduled, since the activity may be
            // destroyed during the delay.
            if (activity != null && !activity.isDestroyed) {
                showTime = System.currentTimeMillis()
                createDialog()
                dialog?.show()
            }
        }, delayMillis, TimeUnit.MILLISECONDS)
    }
}
