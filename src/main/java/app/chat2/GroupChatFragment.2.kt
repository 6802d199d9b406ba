package app.chat2

import android.app.Dialog
import android.graphics.Color
import android.view.View
import app.common.ImageLoader
import app.common.LinkTextHelper
import app.databinding.ProfileDetailBindingBase
import app.memory.MemoryListFragment
import app.profile.ProfileFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import app.util.BundleUtils
import app.util.PairFactory
import app.util.ScreenMetrics
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.MemberCard
import com.welledor.huanhuan.ui.detail.AIInfoFragment
import com.welledor.onehttp.OneHttpClient

class GroupChatFragment {

    inner class MemberCardBinder(
        private val card: MemberCard,
        private val fragment: GroupChatFragment,
        private val type: Int,
        private val idStr: String
    ) : DialogBuilder.ViewCallback {

        override fun onViewCreated(holder: Any?, dialog: Dialog) {
            bindView(holder as ProfileDetailBindingBase, dialog)
        }

        fun bindView(dialogBinding: ProfileDetailBindingBase, dialog: Dialog) {
            dialogBinding.linearFirst.visibility =
                if (card.user?.user?.id != fragment.getGroupDetail().mine_member?.user?.id &&
                    type == 1
                ) View.VISIBLE else View.GONE

            // Copies the card-level relation and block values onto the nested user, so
            // bindMemberCard reads them from that one object. This changes card.user.user in
            // place.
            card.user?.user?.let { user ->
                user.relation_type = card.user?.relation_type
                user.block_type = card.user?.block_type
                fragment.bindMemberCard(user, dialogBinding) { dismissDialog(dialog) }
            }

            // Remove shows only when all of these hold: type is 1, the card is not the viewer, the
            // member is still in the group, the viewer has a member record whose type is neither 2
            // nor 1-against-1, the viewer's own type is not 4, and the target's member type is not
            // 0. INVISIBLE keeps the row's layout space when hidden.
            dialogBinding.tvRemove.visibility = if (
                type == 1 &&
                card.user?.user?.id != fragment.getGroupDetail().mine_member?.user?.id &&
                card.in_group == true &&
                fragment.getGroupDetail().mine_member?.member?.type != 2 &&
                fragment.getGroupDetail().mine_member?.member != null &&
                fragment.getGroupDetail().mine_member?.type != 4 &&
                !(fragment.getGroupDetail().mine_member?.member?.type == 1 && card.user?.member?.type == 1) &&
                card.user?.member?.type != 0
            ) View.VISIBLE else View.INVISIBLE
            ClickGuard.bindClick(dialogBinding.tvRemove) {
                removeMember(card, this)
            }

            dialogBinding.ivMore.setColorFilter(Color.parseColor("#151515"))
            ClickGuard.bindClick(dialogBinding.ivMore) {
                onMoreClicked(fragment, card, type, dialog)
            }

            // Both VIP badges start hidden, since only the VIP path in the user branch turns them
            // back on.
            dialogBinding.imageThird.visibility = View.GONE
            dialogBinding.imageFourth.visibility = View.GONE

            // Type 1 binds card.user, and any other value binds card.ai_user. The @ label further
            // down uses the AI name only when type is exactly 0.
            if (type != 1) {
                dialogBinding.blFrameFirst.visibility = View.VISIBLE
                dialogBinding.blImageFirst.setColorFilter(Color.parseColor("#10AC4F"))
                ImageLoader.loadPlaceholderDefault(
                    fragment.requireContext(),
                    card.ai_user?.head_pic,
                    dialogBinding.ivAvatar
                )
                dialogBinding.textFifth.text = card.ai_user?.name
                dialogBinding.textEighth.text = "UID:" + card.ai_user?.export_id
                // These two are exclusive: visibility_type 1 shows blTextFourth and hides the info
                // button.
                dialogBinding.blTextFourth.visibility =
                    if (card.ai_user?.visibility_type == 1) View.VISIBLE else View.GONE
                dialogBinding.tvToInfo.visibility =
                    if (card.ai_user?.visibility_type == 1) View.GONE else View.VISIBLE
                dialogBinding.tvToInfo.text = "角色详情"
                ClickGuard.bindClick(dialogBinding.tvToInfo) {
                    openAiInfo(fragment, card)
                }
                dialogBinding.textThird.visibility = View.GONE
                dialogBinding.blLinearSecond.visibility = View.GONE
                dialogBinding.tvMemory.visibility = View.VISIBLE
                ClickGuard.bindClick(dialogBinding.tvMemory) {
                    openMemoryPage(fragment, card)
                }
            } else {
                ImageLoader.loadPlaceholderDefault(
                    fragment.requireContext(),
                    card.user?.user?.head_url,
                    dialogBinding.ivAvatar
                )
                dialogBinding.textFifth.text = card.user?.user?.name
                if (card.user?.user?.is_vip == true) {
                    dialogBinding.imageThird.visibility = View.VISIBLE
                    if (card.user?.user?.is_year_vip == true) {
                        dialogBinding.imageFourth.visibility = View.VISIBLE
                        dialogBinding.imageThird.setImageResource(R.drawable.ic_vip_year)
                    } else {
                        dialogBinding.imageThird.setImageResource(R.drawable.ic_vip)
                    }
                }
                dialogBinding.textEighth.text = "UID:" + card.user?.user?.user_id_for_show
                ClickGuard.bindClick(dialogBinding.tvToInfo) {
                    openUserInfo(fragment, card)
                }
                // When all four group-profile fields are blank, the group section is hidden and
                // tvExpand gets no click handler.
                if (card.user?.member?.head_url.isNullOrBlank() &&
                    card.user?.member?.name.isNullOrBlank() &&
                    card.user?.member?.identify.isNullOrBlank() &&
                    card.user?.member?.character_design.isNullOrBlank()
                ) {
                    dialogBinding.textThird.visibility = View.GONE
                    dialogBinding.blLinearSecond.visibility = View.GONE
                } else {
                    ImageLoader.loadPlaceholderDefault(
                        fragment.requireContext(),
                        card.user?.head_url,
                        dialogBinding.ivGroupAvatar
                    )
                    dialogBinding.textFourth.text = card.user?.name
                    dialogBinding.blTextFifth.text = card.user?.member?.identify
                    // A blank design is shown as the "not set" placeholder text rather than an
                    // empty label.
                    val desc = card.user?.member?.character_design.takeIf { !it.isNullOrBlank() } ?: "暂未设置"
                    dialogBinding.blTextSecond.text = "群人设：$desc"
                    ClickGuard.bindClick(dialogBinding.tvExpand) {
                        toggleExpand(card, dialogBinding)
                    }
                }
            }

            // 0xFF904ABA is an opaque ARGB colour. The mention segment closes the dialog and
            // starts the @.
            LinkTextHelper.appendClickableText(
                dialogBinding.tvAtTips,
                "点击 @" + if (type == 0) card.ai_user?.name else card.user?.name,
                0xFF904ABA.toInt()
            ) {
                onMentionClicked(dialog, fragment, type, idStr)
            }
            // 0x80151515 has about 50% alpha. "或右侧边栏" is added only for type 0. This segment's
            // click does nothing, so it is plain text that still goes through the same helper.
            LinkTextHelper.appendClickableText(
                dialogBinding.tvAtTips,
                "，长按消息中${if (type == 0) "或右侧边栏" else ""}的头像也可以 @Ta",
                0x80151515.toInt()
            ) { doNothing() }
        }

        private fun openMemoryPage(fragment: GroupChatFragment, card: MemberCard) {
            // EXTRA_DATA_2 is true only when the viewer's member type is 0 or 1. A missing type
            // gives false, because let still runs with null.
            Navigator.launchContainerFromFragmentWithPairs(
                fragment,
                MemoryListFragment::class.java.canonicalName,
                PairFactory.create("AI_USER_ID", card.ai_user?.ai_user_id),
                PairFactory.create("EXTRA_DATA", fragment.getGroupId()),
                PairFactory.create("EXTRA_DATA_2", fragment.getGroupDetail().mine_member?.member?.type.let { t -> t == 0 || t == 1 }),
                PairFactory.create("EXTRA_TYPE", 1)
            )
        }

        /**
         * Order matters here. Clearing the @ list and the input before atMemberIfNeeded means the
         * new mention replaces any earlier draft instead of adding to it.
         */
        private fun onMentionClicked(dialog: Dialog, chatFragment: GroupChatFragment, type: Int, idStr: String) {
            dialog.dismiss()
            chatFragment.getAtList().clear()
            chatFragment.getBinding().input.setText("")
            chatFragment.atMemberIfNeeded(type, idStr)
        }

        private fun doNothing() {}

        private fun dismissDialog(dialog: Dialog) {
            dialog.dismiss()
        }

        /**
         * The success toast does not depend on the bean's content.
         */
        private fun removeMember(card: MemberCard, binder: MemberCardBinder) {
            OneHttpClient.getInstance().postRequestA(
                arrayOf(
                    PairFactory.create("ids", ScreenMetrics.toIdList(card.user?.member?.id)),
                    PairFactory.create("type", 0),
                    PairFactory.create("is_delete", false)
                ),
                { showRemovedToast(binder, it) }
            )
        }

        private fun showRemovedToast(binder: MemberCardBinder, bean: CommonBean) {
            ToastUtil.toastShort(binder, "已移除")
        }

        /**
         * The second argument is true when the card is the viewer; the third is true when type is
         * 0.
         */
        private fun onMoreClicked(fragment: GroupChatFragment, card: MemberCard, type: Int, dialog: Dialog) {
            fragment.showMemberCard(
                card,
                card.user?.user?.id == fragment.getGroupDetail().mine_member?.user?.id,
                type == 0
            ) {
                closeDialog(dialog)
            }
        }

        private fun closeDialog(dialog: Dialog) {
            dialog.dismiss()
        }

        private fun openUserInfo(fragment: GroupChatFragment, card: MemberCard) {
            Navigator.launchContainerFromFragment(
                fragment,
                ProfileFragment::class.java.canonicalName,
                BundleUtils.toBundle(PairFactory.create("EXTRA_ID", card.user?.user?.user_id))
            )
        }

        private fun toggleExpand(card: MemberCard, dialogBinding: ProfileDetailBindingBase) {
            // identify is toggled only when it is non-blank, so an empty identity never appears.
            // blTextSecond flips on every tap.
            if (!card.user?.member?.identify.isNullOrBlank()) {
                dialogBinding.blTextFifth.visibility =
                    if (dialogBinding.blTextFifth.visibility == View.GONE) View.VISIBLE else View.GONE
            }
            dialogBinding.blTextSecond.visibility =
                if (dialogBinding.blTextSecond.visibility != View.GONE) View.GONE else View.VISIBLE
        }

        private fun openAiInfo(fragment: GroupChatFragment, card: MemberCard) {
            Navigator.launchContainerFromFragment(
                fragment,
                AIInfoFragment::class.java.canonicalName,
                BundleUtils.toBundle(
                    PairFactory.create("AI_USER_ID", card.ai_user?.ai_user_id),
                    PairFactory.create("SHOW_TALK_BTN", true)
                )
            )
        }
    }
}
