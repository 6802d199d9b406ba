/*
 * Builds and shows the app's small dialogs: a spinning loading box, a reusable system progress
 * dialog, a two-button confirmation, and a timed tip that closes itself. The custom ones use
 * BaseDialog with the loading layout and a 140dp height. They are shown before being returned, so
 * callers keep the handle to dismiss them. showProgressDialog lets callers pass back the dialog it
 * returned earlier, so a second one is not created. showLoading and showConfirm forward to the
 * progress and confirm helpers.
 */
package com.welledor.huanhuan.utils

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import app.databinding.IconTextBinding
import app.common.BackgroundExecutor as DelayUtil
import app.ui.util.DimenUtil as DimenUtils
import java.util.concurrent.TimeUnit

/**
 * 弹窗工具类
 */
object DialogUtil {

    /**
     * 提示信息弹窗
     */
    fun showMessageDialog(activity: Activity?, message: String?): BaseDialog {
        // The icon's animation starts in onViewCreated with a linear interpolator, so it turns at
        // an even speed; the 140dp square box stays until the caller dismisses the returned
        // dialog.
        val dialog: BaseDialog = BaseDialog(activity, R.layout.dialog_loading,
            object : BaseDialog.OnCreateViewListener<IconTextBinding> {
                override fun onViewCreated(dialogBinding: IconTextBinding, dialog: Dialog) {
                    val rotation: View = dialogBinding.icon
                    val anim = AnimationUtils.loadAnimation(activity, R.anim.c)
                    val lin = LinearInterpolator() //设置插值器
                    anim.setInterpolator(lin)
                    rotation.startAnimation(anim)
                    dialogBinding.caption.text = message
                }
            }).setGravity(Gravity.CENTER).setWindowAnimations(0)
            .setWidth(DimenUtils.dp(140f)).setHeight(DimenUtils.dp(140f))
        dialog.show()
        return dialog
    }

    /**
     * 显示加载进度框
     */
    fun showProgressDialog(
        activity: Activity?,
        message: String?,
        progressDialog: ProgressDialog?
    ): ProgressDialog? {
        var dialog: ProgressDialog? = progressDialog
        try {
            // A null or finishing activity returns null and leaves any passed dialog untouched.
            if (activity == null || activity.isFinishing) {
                return null
            }
            // Spinner style, message and non-cancelable are set only on creation, so a reused
            // dialog keeps its old message even if a new one is passed.
            if (dialog == null) {
                dialog = ProgressDialog(activity)
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                dialog.setMessage(message)
                dialog.setCancelable(false)
            }
            if (!dialog.isShowing) {
                dialog.show()
            }
        } catch (ignored: Exception) {
        }
        // Also reached after a swallowed exception, so the returned dialog may be null or not
        // showing.
        return dialog
    }

    /**
     * 显示确认框
     */
    fun showConfirmDialog(
        context: Context?,
        message: String?,
        confirmName: String?,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        // Without a context nothing is shown and the listener is never called.
        if (context == null) {
            return
        }
        // Only the positive button reaches onClickListener; the negative button just dismisses.
        AlertDialog.Builder(context).setTitle(context.getString(R.string.P0))
            .setMessage(message)
            .setPositiveButton(confirmName, onClickListener)
            .setNegativeButton(context.getString(R.string.p0)) { dialog, which ->
                dialog.dismiss()
            }
            .create().show()
    }

    /**
     * 显示提示
     */
    fun showTips(
        activity: Activity?,
        iconRes: Int,
        message: String?,
        duration: Long = 1000,
        cancelable: Boolean = true,
        onDismiss: (() -> Unit)? = null
    ): BaseDialog? {
        val dialog: BaseDialog = BaseDialog(activity, R.layout.dialog_loading,
            object : BaseDialog.OnCreateViewListener<IconTextBinding> {
                override fun onViewCreated(dialogBinding: IconTextBinding, dialog: Dialog) {
                    dialogBinding.icon.setImageResource(iconRes)
                    dialogBinding.caption.text = message
                    // The countdown starts when the view is created, not when the dialog becomes
                    // visible. After duration ms (default 1000), the dialog is dismissed and
                    // onDismiss runs, even if the user already closed it by touching outside.
                    DelayUtil.postDelayed({
                        dialog.dismiss()
                        onDismiss?.invoke()
                    }, duration, TimeUnit.MILLISECONDS)
                }
            }).setGravity(Gravity.CENTER)
            .setCanceledOnTouchOutside(cancelable).setWindowAnimations(0)
            .setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
            .setHeight(DimenUtils.dp(140f))
        dialog.show()
        return dialog
    }

    // showProgressDialog and showConfirmDialog under the other names the callers use.
    fun showLoading(activity: Activity?, message: String?): ProgressDialog? = showProgressDialog(activity, message, null)
    /**
     * showLoading above always passes null, so each call creates a new progress dialog;
     * showConfirm forwards its arguments unchanged.
     */
    fun showConfirm(context: Context?, message: String?, confirmName: String?, onClickListener: DialogInterface.OnClickListener?) =
        showConfirmDialog(context, message, confirmName, onClickListener)
}
