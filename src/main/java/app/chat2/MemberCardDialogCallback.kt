package app.chat2

import android.app.Dialog
import androidx.core.os.bundleOf
import app.databinding.StatsPanelBaseBinding
import app.dialog2.AppDialogs
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import com.welledor.huanhuan.data.MemberCard
import com.welledor.huanhuan.ui.main.world.setting.WorldSettingFragment
import com.welledor.onehttp.OneHttpClient

/**
 * The member card's "more" sheet (R.layout.dialog_member_card, a StatsPanelBinding), for the card of [memberCard]:
 * the card's name over one option, the viewer's own world profile on their own card (the world settings scrolled
 * to "my settings", SCROLL_TO_MINE_INFO, which nothing else asks for), else a report of the person or the AI.
 * Taking the option closes the card too ([closeDialogCallback]); the sheet's button only closes the sheet.
 */
class MemberCardDialogCallback(
    val fragment: GroupChatFragment,
    val memberCard: MemberCard,
    val isAI: Boolean,
    val isMine: Boolean,
    val closeDialogCallback: (() -> Unit)?
) : DialogBuilder.ViewCallback<Any> {

    override fun onViewCreated(view: Any?, dialog: Dialog) {
        val binding = view as StatsPanelBaseBinding
        binding.titleText.text = if (isAI) memberCard.ai_user?.name else memberCard.user?.name
        binding.textOne.text = if (isMine) "编辑我的群资料" else "举报"
        ClickGuard.click(binding.textOne) {
            dialog.dismiss()
            closeDialogCallback?.invoke()
            if (isMine) {
                Navigator.startFragment(fragment, WorldSettingFragment::class.java.canonicalName,
                    bundleOf("EXTRA_ID" to fragment.groupId, "SCROLL_TO_MINE_INFO" to true))
            } else {
                AppDialogs.showInputDialog(fragment.requireActivity(), title = "举报", hint = "输入举报原因", maxLength = 100,
                    cancelText = "取消", confirmText = "举报") { _, _, text -> report(text) }
            }
        }
        ClickGuard.click(binding.actionButton) { dialog.dismiss() }
    }

    /** An AI is reported as the AI detail page reports it, a person as the chat reports a user. */
    private fun report(text: String) {
        if (isAI) {
            OneHttpClient.getInstance().reportAi(arrayOf("ai_user_id" to memberCard.ai_user?.ai_user_id, "content" to text),
                { ToastUtil.toastShort(fragment, "已反馈") })
        } else {
            OneHttpClient.getInstance().postReport(arrayOf("content" to text, "profile_id" to memberCard.user?.user?.user_id),
                { ToastUtil.toastShort(fragment, "已反馈") })
        }
    }
}
