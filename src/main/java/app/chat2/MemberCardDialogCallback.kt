package app.chat2

import android.app.Dialog
import app.ui.DialogBuilder
import com.welledor.huanhuan.data.MemberCard

/**
 * The member card's "more" sheet (R.layout.dialog_member_card). The class was missing from the
 * sources and nothing tells what the sheet offers, so it only carries what its one caller passes.
 */
class MemberCardDialogCallback(
    val fragment: GroupChatFragment,
    val memberCard: MemberCard,
    val isAI: Boolean,
    val isMine: Boolean,
    val closeDialogCallback: (() -> Unit)?
) : DialogBuilder.ViewCallback<Any> {

    override fun onViewCreated(view: Any?, dialog: Dialog) {}
}
