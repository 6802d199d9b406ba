/*
 * Runs account deletion through two taps of one confirm button. The first tap replaces the intro
 * text with a prompt and fills the rbQa group with one check box per configured reason, each
 * followed by a 1 dp divider. The second tap opens a confirm dialog. Confirming posts the deletion
 * request; on success the ids of the checked reasons are sent, the user is logged out and the main
 * activity is launched. isFirstClick is the only state kept between taps.
 */
package app.contact

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import app.common.OneClickLogin
import resources.DrawableLoader as ContextDrawables
import app.databinding.RadioGroupBindingBase
import app.dialog2.AppDialogs
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.StringResources as ResourceStrings
import app.ui.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.onehttp.OneHttpClient

class UnsubscribeFragment : BaseFragment<RadioGroupBindingBase>(R.layout.D0) {
    /**
     * Set to false on the first tap and never reset, so every later tap opens the dialog.
     */
    private var isFirstClick: Boolean = true

    // The first click shows the reasons as check boxes, the next one asks for confirmation.
    private fun onConfirmClick() {
        if (isFirstClick) {
            isFirstClick = false
            val textSecond: TextView = binding.textSecond
            textSecond.text = ResourceStrings.getString(this, R.string.w2)
            val textFirst: TextView = binding.textFirst
            textFirst.visibility = View.GONE
            val tvConfirm: TextView = binding.tvConfirm
            tvConfirm.text = ResourceStrings.getString(this, R.string.H)
            val unsubscribeAccountReasonList =
                App.getInstance().config?.unsubscribe_account_reason_list
            // A null list adds no boxes. This branch runs once per fragment instance because
            // isFirstClick is cleared first, so the boxes are not added twice.
            if (unsubscribeAccountReasonList != null) {
                for (item in unsubscribeAccountReasonList) {
                    val radioGroup = binding.rbQa
                    val checkBox = CheckBox(context)
                    val layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        DimenUtil.dpToPx(48f)
                    )
                    checkBox.layoutParams = layoutParams
                    checkBox.setText(item.title)
                    // The reason id is stored as the tag and read back in onUnsubscribeSuccess to
                    // build the ids list.
                    checkBox.setTag(item.id)
                    checkBox.setTextSize(16f)
                    checkBox.setTextColor(0x99151515.toInt())
                    // The default button is removed and R.drawable.i is placed at the right edge.
                    // The drawable needs setBounds to its minimum size because
                    // setCompoundDrawables uses the bounds exactly as given.
                    checkBox.setButtonDrawable(null)
                    checkBox.setBackgroundColor(0)
                    val drawable = ContextDrawables.getDrawable(checkBox.context, R.drawable.i)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    checkBox.setCompoundDrawables(null, null, drawable, null)
                    radioGroup.addView(checkBox)
                    // Dividers are plain Views rather than check boxes, so the checked filter
                    // skips them later.
                    val view = View(context)
                    val layoutParams2 = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        DimenUtil.dpToPx(1f)
                    )
                    view.layoutParams = layoutParams2
                    view.setBackgroundColor(0x14000000)
                    binding.rbQa.addView(view)
                }
            }
        } else {
            val requireActivity = requireActivity()
            val string = ResourceStrings.getString(this, R.string.P0)
            val unsubscribeAccountPopupTip =
                App.getInstance().config?.unsubscribe_account_popup_tip.orEmpty()
            val string2 = ResourceStrings.getString(this, R.string.i0)
            val cornersRadius = DimenUtil.dpToPx(23f).toFloat()
            // The cancel and confirm buttons share a 23 dp corner radius and a 1 dp stroke and
            // differ only in stroke color.
            val builder = DrawableCreator.Builder()
                .setStrokeColor(0x33151515)
                .setStrokeWidth(DimenUtil.dpToPx(1f).toFloat())
                .setCornersRadius(
                    cornersRadius,
                )
            val drawable = builder.build()
            val string3 = ResourceStrings.getString(this, R.string.M0)
            val value = DrawableCreator.Builder()
                .setStrokeColor(0xFF904ABA.toInt())
                .setStrokeWidth(DimenUtil.dpToPx(1f).toFloat())
                .setCornersRadius(
                    cornersRadius,
                ).build()
            // On confirm, the callback hands off to requestUnsubscribe.
            AppDialogs.showConfirmDialog(
                requireActivity,
                string,
                content = unsubscribeAccountPopupTip,
                cancelText = string2,
                cancelColor = 0x73151515,
                cancelIcon = drawable,
                confirmText = string3,
                confirmColor = 0xFF904ABA.toInt(),
                confirmIcon = value,
                callback = { dialog, dialogBuilder ->
                    requestUnsubscribe(dialog, dialogBuilder)
                }
            )
        }
    }

    private fun requestUnsubscribe(dialog: Dialog, dialogBuilder: DialogBuilder?) {
        val oneHttpClient = OneHttpClient.getInstance()
        val param = arrayOf<Pair<String, Any?>>()
        // Posts with no parameters and handles only the success path, which continues in
        // onUnsubscribeSuccess.
        oneHttpClient.postForUser(param, { onUnsubscribeSuccess(it) })
    }

    private fun onUnsubscribeSuccess(body: User) {
        ToastUtil.toastShort(this, ResourceStrings.getString(this, R.string.O0))
        // Collects the tags of checked check boxes, so divider views and unchecked boxes drop out.
        // Example: reasons with ids 3 and 7 checked give ids [3, 7].
        val list = binding.rbQa.children
            .filter { isCheckBoxChecked(it) }
            .map { getViewTag(it) }
            .toList()

        // Reasons are sent only when at least one was chosen. Their reply is ignored, and logout
        // does not wait for it.
        if (!list.isEmpty()) {
            val param = arrayOf<Pair<String, Any?>>(
                "ids" to list,
            )
            OneHttpClient.getInstance().postForCommonBeanFallback(param, {
                ignoreResult(it)
            })
        }
        // Navigation runs from the logout callback.
        OneClickLogin.logout {
            navigateToMain()
        }
    }

    private fun isCheckBoxChecked(it: View): Boolean {
        return if (it is CheckBox) it.isChecked else false
    }

    private fun getViewTag(it: View): Any? {
        return it.tag
    }

    private fun ignoreResult(body: String) {
    }

    private fun navigateToMain() {
        finishActivity()
        Navigator.launchActivityFromFragment(this, MainActivity::class.java)
    }

    override fun loadData() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
        val textFirst: TextView = binding.textFirst
        // A null config or instruction leaves the text empty.
        textFirst.text = App.getInstance().config?.unsubscribe_account_instruction.orEmpty()
        // Every tap goes to onConfirmClick, which picks the step from isFirstClick.
        val tvConfirm: BLTextView = binding.tvConfirm
        with(ClickGuard) {
            tvConfirm.avoidFastClick {
                onConfirmClick()
            }
        }
    }
}
