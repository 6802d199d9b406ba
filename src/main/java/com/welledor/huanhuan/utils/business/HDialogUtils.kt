package com.welledor.huanhuan.utils.business

import app.common.ScreenUtils as ScreenUtil
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ToastUtil
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import androidx.core.view.isVisible
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.utils.CommonUtils
import app.common.SpUtils as SharedPrefs
import com.welledor.huanhuan.view.RatingBar
import com.welledor.onehttp.OneHttpClient
import app.databinding.DialogAppScoreBinding

object HDialogUtils {

    // 显示app评分
    fun appScore(activity: Activity) {
        // Shown only until a score is submitted successfully; closing without submitting never
        // sets this flag, so the dialog can appear again.
        if (!SharedPrefs.instance.getBoolean("APP_SCORE_STATUS")) {
            BaseDialog(
                activity,
                R.layout.dialog_app_score,
                AppScoreViewListener(activity)
            )
                .setGravity(Gravity.CENTER)
                .setWindowAnimations(0)
                .setWidth(ScreenUtil.getScreenWidth() - DimenUtils.dp2px(32f))
                .setOnDismissListener(DismissListener())
                .setCancelable(true).showDelayed()
        }
    }

    class AppScoreViewListener(private val activity: Activity) :
        BaseDialog.OnCreateViewListener<DialogAppScoreBinding> {
        override fun createView(mBinding: DialogAppScoreBinding, dialog: Dialog) {
            mBinding.ratingBar.setOnRatingChangeListener(RatingChangeListener(mBinding))
            mBinding.actionButton.setOnClickListener {
                // The star value is truncated, e.g. 3.5 stars is sent as 3.
                OneHttpClient.instance.submitAppScore(
                    "score" to mBinding.ratingBar.star.toInt(),
                    "comment" to mBinding.commentInput.text.toString()
                ) {
                    // Set before either branch below, so both the low-score and high-score paths
                    // count as submitted.
                    SharedPrefs.instance.putBoolean("APP_SCORE_STATUS", true)

                    // The comment box is visible only for ratings of 3 or fewer, so low scores
                    // close with a toast while higher scores switch to the market prompt.
                    if (mBinding.commentInput.isVisible) {
                        dialog.dismiss()
                        ToastUtil.show(
                            this@AppScoreViewListener,
                            activity.getString(R.string.app_score_feedback_success)
                        )
                        return@submitAppScore
                    }

                    mBinding.title.text = activity.getString(R.string.app_score_thanks)
                    mBinding.successIcon.isVisible = true
                    mBinding.ratingBar.isVisible = false
                    mBinding.closeButton.isVisible = true
                    mBinding.actionButton.text = activity.getString(R.string.app_score_go_market)
                    mBinding.closeButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    // Replaces the submit handler, so a second tap opens the market instead of
                    // submitting again.
                    mBinding.actionButton.setOnClickListener {
                        CommonUtils.openAppMarket(activity, activity.packageName)
                        dialog.dismiss()
                    }
                }
            }
        }

        private class RatingChangeListener(
            private val dialogBinding: DialogAppScoreBinding
        ) : RatingBar.OnRatingChangeListener {
            override fun onRatingChanged(stars: Float) {
                dialogBinding.commentInput.isVisible = stars <= 3

                // Zero stars disables submitting and dims the button to 0.3 alpha.
                dialogBinding.actionButton.isEnabled = stars > 0
                dialogBinding.actionButton.alpha = if (stars > 0) 1f else 0.3f
            }
        }
    }

    /**
     * Runs on every dismissal, whether the dialog was cancelled or closed after a submission, and
     * stores the time in epoch milliseconds.
     */
    private class DismissListener : BaseDialog.OnDismissListener {
        override fun onDismiss() {
            SharedPrefs.instance.putLong("APP_SCORE_DATE", System.currentTimeMillis())
        }
    }
}
