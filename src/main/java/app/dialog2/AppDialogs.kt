/*
 * Builds and shows the app's modal dialogs: a star rating prompt, a confirm dialog, a two-button
 * dialog, a text input dialog, a daily reward dialog, a bottom sheet of follow, report and block
 * actions, and a picture info popup. Each show function wraps a ViewCallback handler in a
 * DialogBuilder, sets gravity, width, animation and cancelable, then calls showDelayed; the
 * handler's onViewCreated receives the inflated binding and the Dialog, fills the views and wires
 * the clicks. The confirm, two-button and input dialogs share one button contract: every button
 * dismisses first, callbackOnConfirm picks which button runs the caller's callback, and a
 * non-empty loadingTips opens a loading dialog whose builder is passed along. Flags in SpUtils and
 * fields on the App config decide whether the rating and daily reward dialogs appear at all. The
 * user action sheet chains into the two-button and input dialogs and reports changes by mutating
 * the User it was given.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.common.DialogUtils
import app.common.AppHelper
import app.common.ImageLoader
import app.common.ScreenUtils
import app.common.SpUtils
import app.databinding.CommonItemBinding
import app.databinding.EditRatingBinding
import app.databinding.ItemBaseBinding2
import app.databinding.ItemSearchBinding
import app.databinding.ProfileBaseBinding3
import app.databinding.SearchBarBinding2
import app.databinding.BaseTextQuadBinding
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.StringResources
import app.ui.util.ToastUtil
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.view.RatingBar
import com.welledor.onehttp.OneHttpClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 应用通用对话框：评分、确认、双按钮、输入、每日签到、用户操作与图片信息。
 */
object AppDialogs {

    // ========================= 评分对话框 =========================
    class ScoreDialogHandler(private val activity: Activity) : DialogBuilder.ViewCallback<EditRatingBinding> {
        /**
         * Wires the rating bar to the submit button and runs a two-stage flow. The first tap sends
         * the score and comment; for ratings above 3, the success handler then turns the same
         * views into a market prompt with new listeners.
         */
        override fun onViewCreated(view: EditRatingBinding, dialog: Dialog) {
            val b = view
            // The threshold drives both the comment box and the button. A 2.5 rating shows the
            // comment box and enables the button at full opacity, 4.0 hides the box, and 0 leaves
            // the button disabled at 0.3 alpha so nothing can be sent unrated.
            b.ratingBar.setOnRatingChangeListener(object : RatingBar.OnRatingChangeListener {
                override fun onRatingChanged(float: Float) {
                    b.editText.visibility = if (float <= 3.0f) View.VISIBLE else View.GONE
                    b.blTextView.isEnabled = float > 0.0f
                    b.blTextView.alpha = if (float > 0.0f) 1.0f else 0.3f
                }
            })
            b.blTextView.setOnClickListener {
                // toInt truncates, so a 4.5 star rating is sent as 4; the comment text is read
                // whether or not the box is visible.
                OneHttpClient.getInstance().submitScore(
                    arrayOf("score" to b.ratingBar.star.toInt(), "comment" to b.editText.text.toString()),
                    {
                        // Storing this flag before the branch below makes showScoreDialog return
                        // early from now on, whichever path follows.
                        SpUtils.getInstance().putBoolean("APP_SCORE_STATUS", true)
                        // 低分时已填写意见，直接关闭；否则引导去应用市场评分
                        if (b.editText.visibility == View.VISIBLE) {
                            dialog.dismiss()
                            ToastUtil.toastShort(this@ScoreDialogHandler, StringResources.getActivityString(activity, R.string.score_feedback_submitted))
                            return@submitScore
                        }
                        // Reaching this point means a rating above 3. The rating bar is hidden and
                        // the texts swapped so the same dialog becomes the market prompt.
                        b.textView2.text = StringResources.getActivityString(activity, R.string.score_market_title)
                        b.textView.visibility = View.VISIBLE
                        b.ratingBar.visibility = View.GONE
                        b.drawableTextView.visibility = View.VISIBLE
                        b.blTextView.text = StringResources.getActivityString(activity, R.string.score_go_market)
                        b.drawableTextView.setOnClickListener { dialog.dismiss() }
                        // Replacing the listener is what stops a second tap from submitting the
                        // score again. The button now opens the market page for this app's own
                        // package name and closes the dialog.
                        b.blTextView.setOnClickListener {
                            val name = activity.packageName
                            AppHelper.openAppMarket(activity, name)
                            dialog.dismiss()
                        }
                    }
                )
            }
        }
    }

    /**
     * Runs on any dismissal, whether after a submit, from the close view or by cancel, and stores
     * the current time in milliseconds under APP_SCORE_DATE.
     */
    class ScoreDismissListener : DialogBuilder.DismissListener {
        override fun onDismiss() {
            SpUtils.getInstance().putLong("APP_SCORE_DATE", System.currentTimeMillis())
        }
    }

    /**
     * Shows nothing once a score has been submitted successfully. The width is the screen width
     * minus 32dp: if dpToPx(32f) gives 96px, a 1080px screen yields a 984px dialog.
     */
    fun showScoreDialog(activity: Activity) {
        if (SpUtils.getInstance().getBoolean("APP_SCORE_STATUS")) return
        DialogBuilder(activity, R.layout.dialog_score, ScoreDialogHandler(activity))
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(32f))
            .setOnDismissListener(ScoreDismissListener())
            .setCancelable(true)
            .showDelayed()
    }

    // ========================= 确认对话框 =========================
    class ConfirmDialogHandler(
        private val hideIcon: Boolean,
        private val title: String,
        private val titleSize: Float,
        private val content: String,
        private val contentSize: Float,
        private val contentCentered: Boolean,
        private val titleCentered: Boolean,
        private val cancelText: String,
        private val cancelColor: Int,
        private val cancelIcon: Drawable?,
        private val callbackOnConfirm: Boolean,
        private val loadingTips: String,
        private val activity: Activity,
        private val callback: (Dialog, DialogBuilder?) -> Unit,
        private val confirmText: String,
        private val confirmColor: Int,
        private val confirmIcon: Drawable?
    ) : DialogBuilder.ViewCallback<ItemBaseBinding2> {
        /**
         * Fills the title, the content and two buttons. The view named blockTextOne is the
         * cancel-text button and blockTextTwo is the confirm-text button.
         */
        override fun onViewCreated(view: ItemBaseBinding2, dialog: Dialog) {
            val b = view
            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
            // the icon is hidden.
            b.imageView.visibility = if (hideIcon) View.INVISIBLE else View.VISIBLE
            b.textView.text = title
            b.textView.textSize = titleSize
            // The cast requires the title's parent to be a RelativeLayout. Reassigning the params
            // after addRule or removeRule is what applies the change.
            val params = b.textView.layoutParams as RelativeLayout.LayoutParams
            if (titleCentered) params.addRule(RelativeLayout.CENTER_IN_PARENT) else params.removeRule(RelativeLayout.CENTER_IN_PARENT)
            b.textView.layoutParams = params

            b.appTextView.text = content
            b.appTextView.textSize = contentSize
            b.appTextView.gravity = if (contentCentered) Gravity.CENTER_HORIZONTAL else Gravity.START

            // An empty cancelText removes the first button and leaves a single confirm button,
            // which is what the defaults produce.
            if (cancelText.isEmpty()) {
                b.blockTextOne.visibility = View.GONE
            } else {
                b.blockTextOne.visibility = View.VISIBLE
                b.blockTextOne.text = cancelText
                b.blockTextOne.setTextColor(cancelColor)
                cancelIcon?.let { b.blockTextOne.background = it }
                // Both buttons dismiss, but only the one matching callbackOnConfirm also calls
                // back: true means this cancel-text button, false the confirm-text one. The
                // callback receives the dismissed dialog plus the builder returned by
                // DialogUtils.showLoading when loadingTips is non-empty, otherwise null.
                b.blockTextOne.setOnClickListener {
                    dialog.dismiss()
                    if (callbackOnConfirm) callback(dialog, if (loadingTips.isNotEmpty()) DialogUtils.showLoading(activity, loadingTips) else null)
                }
            }
            // The confirm-text button is always shown, even when confirmText is empty.
            b.blockTextTwo.text = confirmText
            b.blockTextTwo.setTextColor(confirmColor)
            confirmIcon?.let { b.blockTextTwo.background = it }
            b.blockTextTwo.setOnClickListener {
                dialog.dismiss()
                if (!callbackOnConfirm) callback(dialog, if (loadingTips.isNotEmpty()) DialogUtils.showLoading(activity, loadingTips) else null)
            }
        }
    }

    /**
     * Every parameter except activity and callback has a default, so callers name only what they
     * change. With all defaults the dialog shows one confirm button whose click runs callback with
     * a null builder.
     */
    fun showConfirmDialog(
        activity: Activity,
        title: String = "",
        titleSize: Float = 16f,
        titleCentered: Boolean = false,
        content: String = "",
        contentSize: Float = 14f,
        contentCentered: Boolean = true,
        cancelText: String = "",
        cancelColor: Int = 0xFF904ABA.toInt(),
        cancelIcon: Drawable? = null,
        confirmText: String = "",
        confirmColor: Int = 0xFFFFFFFF.toInt(),
        confirmIcon: Drawable? = null,
        loadingTips: String = "",
        callbackOnConfirm: Boolean = false,
        hideIcon: Boolean = false,
        callback: (Dialog, DialogBuilder?) -> Unit
    ) {
        DialogBuilder(activity, R.layout.dialog_confirm,
            ConfirmDialogHandler(hideIcon, title, titleSize, content, contentSize, contentCentered, titleCentered, cancelText, cancelColor, cancelIcon, callbackOnConfirm, loadingTips, activity, callback, confirmText, confirmColor, confirmIcon))
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(32f))
            .setCancelable(true)
            .showDelayed()
    }

    // ========================= 双按钮对话框 =========================
    class TwoButtonDialogHandler(
        private val hideIcon: Boolean,
        private val title: String,
        private val titleSize: Float,
        private val content: String,
        private val contentSize: Float,
        private val contentColor: Int,
        private val contentCentered: Boolean,
        private val confirmText: String,
        private val cancelText: String,
        private val titleCentered: Boolean,
        private val cancelColor: Int,
        private val cancelIcon: Drawable?,
        private val callbackOnConfirm: Boolean,
        private val loadingTips: String,
        private val activity: Activity,
        private val callback: (Dialog, DialogBuilder?) -> Unit,
        private val confirmColor: Int,
        private val confirmIcon: Drawable?
    ) : DialogBuilder.ViewCallback<ProfileBaseBinding3> {
        /**
         * Follows the same button contract as the confirm dialog, but either button can be
         * removed, and the header and button row collapse when empty.
         */
        override fun onViewCreated(view: ProfileBaseBinding3, dialog: Dialog) {
            val b = view
            b.iconImage.visibility = if (hideIcon) View.INVISIBLE else View.VISIBLE
            // A blank title stays INVISIBLE and holds its space unless the next line hides the
            // whole header. The header goes GONE only when the icon is hidden and the title is
            // blank, as in the user action confirmations.
            b.subtitleText.visibility = if (title.isNotBlank()) View.VISIBLE else View.INVISIBLE
            b.topLayout.visibility = if (!hideIcon || title.isNotBlank()) View.VISIBLE else View.GONE
            b.subtitleText.text = title
            b.subtitleText.textSize = titleSize
            val titleParams = b.subtitleText.layoutParams as RelativeLayout.LayoutParams
            if (titleCentered) titleParams.addRule(RelativeLayout.CENTER_IN_PARENT) else titleParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
            b.subtitleText.layoutParams = titleParams

            b.titleText.text = content
            b.titleText.textSize = contentSize
            b.titleText.setTextColor(contentColor)
            b.titleText.gravity = if (contentCentered) Gravity.CENTER_HORIZONTAL else Gravity.START

            // 第一个按钮：取消语义（cancelText 为空则隐藏）
            if (cancelText.isEmpty()) {
                // The divider sits between the two buttons, so it is removed when either one is.
                b.primaryButton.visibility = View.GONE
                b.dividerView.visibility = View.GONE
            } else {
                b.primaryButton.visibility = View.VISIBLE
                b.primaryButton.text = cancelText
                b.primaryButton.setTextColor(cancelColor)
                cancelIcon?.let { b.primaryButton.background = it }
                b.primaryButton.setOnClickListener {
                    dialog.dismiss()
                    if (callbackOnConfirm) callback(dialog, if (loadingTips.isNotEmpty()) DialogUtils.showLoading(activity, loadingTips) else null)
                }
            }
            // 第二个按钮：确认语义（confirmText 为空则隐藏）
            if (confirmText.isEmpty()) {
                b.secondaryButton.visibility = View.GONE
                b.dividerView.visibility = View.GONE
            } else {
                b.secondaryButton.text = confirmText
                b.secondaryButton.setTextColor(confirmColor)
                confirmIcon?.let { b.secondaryButton.background = it }
                b.secondaryButton.setOnClickListener {
                    dialog.dismiss()
                    if (!callbackOnConfirm) callback(dialog, if (loadingTips.isNotEmpty()) DialogUtils.showLoading(activity, loadingTips) else null)
                }
            }
            // 两按钮都隐藏（confirmText.isEmpty && cancelText.isEmpty）时整个按钮行隐藏
            if (confirmText.isEmpty() && cancelText.isEmpty()) {
                // With both texts empty the dialog has no buttons at all: no view here dismisses
                // it, and callback never runs.
                b.spacerView.visibility = View.GONE
                b.bottomLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike showConfirmDialog, this exposes cancelable and the content color, and either button
     * can be left out by passing an empty text.
     */
    fun showTwoButtonDialog(
        activity: Activity,
        title: String = "",
        titleSize: Float = 16f,
        titleCentered: Boolean = false,
        content: String = "",
        contentSize: Float = 16f,
        contentColor: Int = 0xFF151515.toInt(),
        contentCentered: Boolean = true,
        cancelText: String = "",
        cancelColor: Int = 0x80151515.toInt(),
        cancelIcon: Drawable? = null,
        confirmText: String = "",
        confirmColor: Int = 0xFF904ABA.toInt(),
        confirmIcon: Drawable? = null,
        loadingTips: String = "",
        callbackOnConfirm: Boolean = false,
        hideIcon: Boolean = false,
        cancelable: Boolean = true,
        callback: (Dialog, DialogBuilder?) -> Unit
    ) {
        DialogBuilder(activity, R.layout.dialog_two_button,
            TwoButtonDialogHandler(hideIcon, title, titleSize, content, contentSize, contentColor, contentCentered, confirmText, cancelText, titleCentered, cancelColor, cancelIcon, callbackOnConfirm, loadingTips, activity, callback, confirmColor, confirmIcon))
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(32f))
            .setCancelable(cancelable)
            .showDelayed()
    }

    // ========================= 输入对话框 =========================
    class InputDialogHandler(
        private val hideContent: Boolean,
        private val title: String,
        private val titleSize: Float,
        private val hint: String,
        private val beforeText: String,
        private val maxLength: Int,
        private val titleCentered: Boolean,
        private val cancelText: String,
        private val cancelColor: Int,
        private val cancelIcon: Drawable?,
        private val callbackOnConfirm: Boolean,
        private val loadingTips: String,
        private val activity: Activity,
        private val callback: (Dialog, DialogBuilder?, String) -> Unit,
        private val confirmText: String,
        private val confirmColor: Int,
        private val confirmIcon: Drawable?
    ) : DialogBuilder.ViewCallback<SearchBarBinding2> {
        /**
         * The view named confirmButton carries cancelText and cancelButton carries confirmText.
         * callbackOnConfirm chooses between them as in the other dialogs, and the callback also
         * receives the field's text.
         */
        override fun onViewCreated(view: SearchBarBinding2, dialog: Dialog) {
            val b = view
            b.contentLayout.visibility = if (hideContent) View.GONE else View.VISIBLE
            b.titleText.text = title
            b.titleText.textSize = titleSize
            val params = b.titleText.layoutParams as RelativeLayout.LayoutParams
            if (titleCentered) params.addRule(RelativeLayout.CENTER_IN_PARENT) else params.removeRule(RelativeLayout.CENTER_IN_PARENT)
            b.titleText.layoutParams = params

            // beforeText prefills the field, and the filter limits typing to maxLength characters.
            // The default Int.MAX_VALUE sets no practical limit, while the report flow passes 100.
            b.inputField.hint = hint
            b.inputField.setText(beforeText)
            b.inputField.filters = arrayOf(InputFilter.LengthFilter(maxLength))

            // 第一个按钮：取消语义（cancelText 为空则隐藏）
            if (cancelText.isEmpty()) {
                b.confirmButton.visibility = View.GONE
                b.divider.visibility = View.GONE
            } else {
                b.confirmButton.visibility = View.VISIBLE
                b.confirmButton.text = cancelText
                b.confirmButton.setTextColor(cancelColor)
                cancelIcon?.let { b.confirmButton.background = it }
                b.confirmButton.setOnClickListener {
                    dismissDialog(dialog, callbackOnConfirm, loadingTips, activity, callback, b, it)
                }
            }
            // 第二个按钮：确认语义
            b.cancelButton.text = confirmText
            b.cancelButton.setTextColor(confirmColor)
            confirmIcon?.let { b.cancelButton.background = it }
            b.cancelButton.setOnClickListener {
                confirmToCallback(dialog, callbackOnConfirm, loadingTips, activity, callback, b, it)
            }
        }

        /**
         * Runs for the cancel-text button. The field's text is read after dismiss from the binding
         * this handler still references.
         */
        private fun dismissDialog(dialog: Dialog, callbackOnConfirm: Boolean, loadingTips: String, activity: Activity, callback: (Dialog, DialogBuilder?, String) -> Unit, b: SearchBarBinding2, v: View) {
            dialog.dismiss()
            if (callbackOnConfirm) callback(dialog, if (loadingTips.isNotEmpty()) DialogUtils.showLoading(activity, loadingTips) else null, b.inputField.text.toString())
        }

        /**
         * Runs for the confirm-text button and calls back only when callbackOnConfirm is false.
         * That is the default, so the report flow below gets its text here.
         */
        private fun confirmToCallback(dialog: Dialog, callbackOnConfirm: Boolean, loadingTips: String, activity: Activity, callback: (Dialog, DialogBuilder?, String) -> Unit, b: SearchBarBinding2, v: View) {
            dialog.dismiss()
            if (!callbackOnConfirm) callback(dialog, if (loadingTips.isNotEmpty()) DialogUtils.showLoading(activity, loadingTips) else null, b.inputField.text.toString())
        }
    }

    /**
     * maxLength defaults to Int.MAX_VALUE, and hideContent hides the view named contentLayout.
     */
    fun showInputDialog(
        activity: Activity,
        title: String = "",
        titleSize: Float = 16f,
        titleCentered: Boolean = false,
        hint: String = "",
        beforeText: String = "",
        maxLength: Int = Int.MAX_VALUE,
        cancelText: String = "",
        cancelColor: Int = 0x80151515.toInt(),
        cancelIcon: Drawable? = null,
        confirmText: String = "",
        confirmColor: Int = 0xFF904ABA.toInt(),
        confirmIcon: Drawable? = null,
        loadingTips: String = "",
        callbackOnConfirm: Boolean = false,
        hideContent: Boolean = false,
        callback: (Dialog, DialogBuilder?, String) -> Unit
    ) {
        DialogBuilder(activity, R.layout.dialog_input,
            InputDialogHandler(hideContent, title, titleSize, hint, beforeText, maxLength, titleCentered, cancelText, cancelColor, cancelIcon, callbackOnConfirm, loadingTips, activity, callback, confirmText, confirmColor, confirmIcon))
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(32f))
            .setCancelable(true)
            .showDelayed()
    }

    // ========================= 每日签到对话框 =========================
    class DailySignDialogHandler(
        private val callback: (() -> Unit)?,
        private val activity: Activity
    ) : DialogBuilder.ViewCallback<CommonItemBinding> {
        /**
         * Returns before touching any view if the config has no reward dashboard, which leaves the
         * inflated layout with no listeners.
         */
        override fun onViewCreated(view: CommonItemBinding, dialog: Dialog) {
            val b = view
            val dailySign = App.getInstance().config?.user_daily_login_award_dashboard ?: return

            // Labels 4 and 5 get the general values here and are overwritten with the no_vip
            // values when type is 1.
            b.label1.text = dailySign.award_electricity_format
            b.label2.text = dailySign.award_phantom_stone_format
            b.label5.text = dailySign.award_phantom_stone_format
            b.label4.text = dailySign.award_electricity_format

            // A successful claim sets the dashboard's is_award to true, which makes later
            // showDailySignDialog calls return early. It then runs the optional callback.
            ClickGuard.onSafeClick(b.button2) {
                OneHttpClient.getInstance().postDailyReward(
                    arrayOf(),
                    {
                        dialog.dismiss()
                        App.getInstance().config?.user_daily_login_award_dashboard?.is_award = true
                        ToastUtil.toastShort(dailySign, "已领取")
                        callback?.invoke()
                    }
                )
            }
            // button1 does not claim on its own; it triggers button2's click so both paths share
            // one request.
            ClickGuard.onSafeClick(b.button1) { b.button2.performClick() }
            // Closes the dialog, then opens wallet_url from the config, which may be null.
            ClickGuard.onSafeClick(b.titleText) {
                dialog.dismiss()
                Navigator.openWebUrl(activity, App.getInstance().config?.wallet_url)
            }

            // Type 1 shows the action area, button3 and the wallet link and switches labels 4 and
            // 5 to the no_vip amounts. Type 2 hides them and shows button1. Any other type keeps
            // the layout's own visibility.
            when (dailySign.type) {
                1 -> {
                    b.actionLayout.visibility = View.VISIBLE
                    b.button3.visibility = View.VISIBLE
                    b.titleText.visibility = View.VISIBLE
                    b.label4.text = dailySign.no_vip_award_electricity_format
                    b.label5.text = dailySign.no_vip_award_phantom_stone_format
                    b.button1.visibility = View.GONE
                }
                2 -> {
                    b.actionLayout.visibility = View.GONE
                    b.button3.visibility = View.GONE
                    b.contentLayout.visibility = View.GONE
                    b.titleText.visibility = View.GONE
                    b.button1.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Three guards skip the dialog: no dashboard, reward already claimed, or type 0. Today's date
     * in yyyy-MM-dd is then stored under DAILY_DATE before showing, so it is written even if the
     * reward is never claimed. setCancelable gets false; in this handler the dialog closes only
     * after a successful claim or through the wallet link.
     */
    fun showDailySignDialog(activity: Activity, callback: (() -> Unit)? = null) {
        if (App.getInstance().config?.user_daily_login_award_dashboard == null) return
        if (App.getInstance().config?.user_daily_login_award_dashboard?.is_award == true) return
        if (App.getInstance().config?.user_daily_login_award_dashboard?.type == 0) return
        SpUtils.getInstance().putString("DAILY_DATE", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
        DialogBuilder(activity, R.layout.dialog_daily_sign, DailySignDialogHandler(callback, activity))
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(32f))
            .setCancelable(false)
            .showDelayed()
    }

    // ========================= 用户操作对话框 =========================
    class UserActionDialogHandler(
        private val user: User,
        private val activity: Activity,
        private val callback: (User) -> Unit
    ) : DialogBuilder.ViewCallback<BaseTextQuadBinding> {
        /**
         * Builds three action rows whose labels reflect the User's state at creation. Each click
         * dismisses the sheet first, then branches on the User's current state.
         */
        override fun onViewCreated(view: BaseTextQuadBinding, dialog: Dialog) {
            val b = view
            // A relation_type of 0 or 2 counts as not followed and shows the follow label; any
            // other value shows the unfollow label.
            b.textOne.text = when (user.relation_type) {
                0, 2 -> "关注"
                else -> "取消关注"
            }
            ClickGuard.onSafeClick(b.textOne) {
                dialog.dismiss()
                when (user.relation_type) {
                    0, 2 -> {
                        // Following needs no confirmation and posts type 0. The response's
                        // relation_type is copied onto the shared User before callback, so the
                        // caller sees the new state.
                        OneHttpClient.getInstance().postRelation(
                            arrayOf("type" to 0, "profile_id" to user.user_id),
                            {
                                user.relation_type = it.relation_type
                                callback(user)
                                ToastUtil.toastShort(this@UserActionDialogHandler, "关注成功")
                            }
                        )
                    }
                    else -> {
                        // Unfollowing goes through a two-button confirmation whose confirm-text
                        // button posts type 1.
                        showTwoButtonDialog(
                            activity = activity,
                            content = "确认不再关注？",
                            cancelText = "取消",
                            confirmText = "确认",
                            hideIcon = true,
                            cancelable = true,
                            callback = { _, _ ->
                                OneHttpClient.getInstance().postRelation(
                                    arrayOf("type" to 1, "profile_id" to user.user_id),
                                    {
                                        user.relation_type = it.relation_type
                                        callback(user)
                                        ToastUtil.toastShort(this@UserActionDialogHandler, "已取消关注")
                                    }
                                )
                            }
                        )
                    }
                }
            }
            b.textTwo.text = "举报"
            ClickGuard.onSafeClick(b.textTwo) {
                dialog.dismiss()
                // The input dialog's text, at most 100 characters, is posted with the user's id;
                // an empty text is sent as is.
                showInputDialog(
                    activity = activity,
                    title = "举报",
                    titleCentered = true,
                    hint = "输入举报内容",
                    maxLength = 100,
                    cancelText = "取消",
                    confirmText = "举报",
                    callback = { _, _, text ->
                        OneHttpClient.getInstance().postReport(
                            arrayOf("content" to text, "profile_id" to user.user_id),
                            {
                                ToastUtil.toastShort(this@UserActionDialogHandler, "已反馈")
                            }
                        )
                    }
                )
            }
            // A block_type of 0 or 2 shows the block label, matching the 0, 2 branch below; any
            // other value shows the unblock label.
            b.textThree.text = when (user.block_type) {
                0 -> "拉黑"
                2 -> "拉黑"
                else -> "取消拉黑"
            }
            ClickGuard.onSafeClick(b.textThree) {
                dialog.dismiss()
                when (user.block_type) {
                    0, 2 -> {
                        // Blocking and unblocking both require confirmation: type 0 blocks and
                        // type 1 unblocks. The block_type from the response replaces the User's
                        // field before callback.
                        showTwoButtonDialog(
                            activity = activity,
                            content = "是否确认拉黑对方？",
                            cancelText = "取消",
                            confirmText = "确认",
                            hideIcon = true,
                            cancelable = true,
                            callback = { _, _ ->
                                OneHttpClient.getInstance().postBlock(
                                    arrayOf("type" to 0, "profile_id" to user.user_id),
                                    {
                                        user.block_type = it.block_type
                                        callback(user)
                                        ToastUtil.toastShort(this@UserActionDialogHandler, "已拉黑")
                                    }
                                )
                            }
                        )
                    }
                    else -> {
                        // The confirmation quotes user.name so the user sees whom they are
                        // unblocking.
                        showTwoButtonDialog(
                            activity = activity,
                            content = "确认将\"${user.name}\"移出黑名单吗？",
                            cancelText = "取消",
                            confirmText = "移出",
                            hideIcon = true,
                            cancelable = true,
                            callback = { _, _ ->
                                OneHttpClient.getInstance().postBlock(
                                    arrayOf("type" to 1, "profile_id" to user.user_id),
                                    {
                                        user.block_type = it.block_type
                                        callback(user)
                                        ToastUtil.toastShort(this@UserActionDialogHandler, "已移出")
                                    }
                                )
                            }
                        )
                    }
                }
            }
            // The last row only closes the sheet.
            ClickGuard.onSafeClick(b.textButton) { dialog.dismiss() }
        }
    }

    /**
     * Shown at the bottom edge, full width, with the bottom sheet animation. callback runs only
     * after a follow or block request succeeds, never on report or close.
     */
    fun showUserActionDialog(activity: Activity, user: User, callback: (User) -> Unit) {
        DialogBuilder(activity, R.layout.dialog_user_action, UserActionDialogHandler(user, activity, callback))
            .setGravity(Gravity.BOTTOM)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .setWindowAnimations(R.style.BottomDialogAnimation)
            .showDelayed()
    }

    // ========================= 图片信息对话框 =========================
    class PicInfoDialogHandler(
        private val message: Message,
        private val activity: FragmentActivity
    ) : DialogBuilder.ViewCallback<ItemSearchBinding> {
        /**
         * Shows the picture and intimacy value from the message's pic_info, and the action view
         * closes the dialog.
         */
        override fun onViewCreated(view: ItemSearchBinding, dialog: Dialog) {
            val b = view
            // Without an original picture URL the image keeps its inflated content.
            val picUrl = message.pic_info?.pic_origin_url
            picUrl?.let { ImageLoader.loadUrl(activity, it, b.avatar) }
            // Both texts embed pic_info.intimacy followed by a degree sign.
            b.subtitleText.text = "${message.pic_info?.intimacy}°"
            b.titleText.text = "解锁亲密度${message.pic_info?.intimacy}°奖励!"
            b.actionText.setOnClickListener { dismissDialog(dialog, it) }
        }

        private fun dismissDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }

    /**
     * Fills the whole window, at match-parent width and height, behind a 0.8 dim.
     */
    fun showPicInfoDialog(activity: FragmentActivity, recvMsgData: Message, moneyChangeCallBack: () -> Unit) {
        DialogBuilder(activity, R.layout.dialog_pic_info, PicInfoDialogHandler(recvMsgData, activity))
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(R.style.PicInfoDialogAnimation)
            .setCancelable(true)
            .setOnDismissListener(object : DialogBuilder.DismissListener {
                override fun onDismiss() {}
            })
            .setDimAmount(0.8f)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .showDelayed()
    }
}
