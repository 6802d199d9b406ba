/*
 * Shows three kinds of dialog: a non-cancelable loading spinner, a confirm/cancel alert and a
 * timed image-and-text dialog that closes itself. The two custom dialogs share one layout through
 * DialogBuilder, whose ViewCallback binders fill in the views once they exist. The builder is
 * returned so callers can dismiss the dialog later. The timed dialog schedules its own dismissal
 * and the caller's callback on BackgroundExecutor.
 */
package app.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import app.databinding.IconTextBinding
import app.ui.DialogBuilder
import app.ui.util.DimenUtil
import app.ui.util.StringResources
import com.welledor.huanhuan.R
import java.util.concurrent.TimeUnit

object DialogUtils {
    /**
     * The dialog is a fixed 140 dp square and is not cancelable, so only a dismiss through the
     * returned builder closes it.
     */
    fun showLoading(activity: Activity?, text: String?): DialogBuilder {
        val builder = DialogBuilder(activity, R.layout.dialog_loading, LoadingDialogBinder(activity, text))
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setCancelable(false)
            .setWidth(DimenUtil.dpToPx(140f))
            .setHeight(DimenUtil.dpToPx(140f))
        builder.showDelayed()
        return builder
    }

    private class LoadingDialogBinder(
        private val activity: Activity?,
        private val text: String?
    ) :
        DialogBuilder.ViewCallback<IconTextBinding> {

        override fun onViewCreated(dialogBinding: IconTextBinding, dialog: Dialog) {
            dialogBinding.run {
                val v: View = ivLoading
                // The rotation comes from a resource and gets a linear interpolator, so it spins
                // at a constant rate.
                val mRotate: Animation = AnimationUtils.loadAnimation(activity, R.anim.loading_rotate)
                val lin = LinearInterpolator()
                mRotate.interpolator = lin
                v.startAnimation(mRotate)
                caption.text = text
            }
        }
    }

    fun showConfirmDialog(
        context: Context?,
        message: String?,
        okText: String?,
        listener: DialogInterface.OnClickListener?
    ) {
        // A null context shows nothing. The negative button only dismisses, while the positive
        // button is passed to listener.
        if (context == null) return
        AlertDialog.Builder(context)
            .setTitle(StringResources.getContextString(context, R.string.confirm_dialog_title))
            .setMessage(message)
            .setPositiveButton(okText, listener)
            .setNegativeButton(
                StringResources.getContextString(context, R.string.dialog_cancel)
            ) { dialog, which -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * The default imageResId of 0 and the null drawable leave the layout's own image in place.
     * Width -2 means WRAP_CONTENT, and the height is fixed at 140 dp.
     */
    fun showProgressDialog(
        activity: Activity?,
        imageResId: Int? = 0,
        imageDrawable: Drawable? = null,
        text: String?,
        autoDismissTimeMillis: Long = 2000,
        dimBackground: Boolean = true,
        onDismissCallback: (() -> Unit)? = null
    ): DialogBuilder {
        val builder =
            DialogBuilder(
                activity,
                R.layout.dialog_loading,
                TimedDialogBinder(imageResId, imageDrawable,
                    text, autoDismissTimeMillis, onDismissCallback)
            )
                .setGravity(Gravity.CENTER)
                .setDimBackground(dimBackground)
                .setWindowAnimations(0)
                .setWidth(-2)
                .setHeight(DimenUtil.dpToPx(140f))

        builder.showDelayed()
        return builder
    }

    private class TimedDialogBinder(
        private val imageResId: Int?,
        private val imageDrawable: Drawable?,
        private val text: String?,
        private val autoDismissTimeMillis: Long,
        private val onDismissCallback: (() -> Unit)?
    ) :
        DialogBuilder.ViewCallback<IconTextBinding> {

        override fun onViewCreated(dialogBinding: IconTextBinding, dialog: Dialog) {
            dialogBinding.run {
                val v: View = ivLoading
                val params =
                    v.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

                // Both sizes set to -2 (WRAP_CONTENT) let the image take its own size instead of
                // the layout's.
                params.height = -2
                params.width = -2
                v.layoutParams = params
                // If both a resource and a drawable are given, the drawable is set last and is the
                // one shown.
                if (imageResId != null && imageResId != 0) {
                    ivLoading.setImageResource(imageResId)
                }
                if (imageDrawable != null) {
                    ivLoading.setImageDrawable(imageDrawable)
                }
                caption.text = text
                // After autoDismissTimeMillis, 2000 ms by default, the dialog is dismissed and
                // then the optional callback runs, both inside the same scheduled task.
                BackgroundExecutor.schedule({
                    dialog.dismiss()
                    onDismissCallback?.invoke()
                }, autoDismissTimeMillis, TimeUnit.MILLISECONDS)
            }
        }
    }
}
