package app.chat2

import android.app.Dialog
import androidx.viewpager2.widget.ViewPager2
import app.databinding.CommonBaseBinding
import app.databinding.ProfileDetailBindingBase
import app.dialog2.AppDialogs
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import com.welledor.huanhuan.data.AtBean
import com.welledor.huanhuan.data.User
import com.welledor.onehttp.OneHttpClient

class GroupChatFragment {

    inner class ChannelPageListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The callback can fire while channelList is empty, and indexing it would throw, so
            // channelId keeps its old value until there is data.
            if (channelList.isEmpty()) return
            val channelData = channelList[position]
            // A page with no channel maps to id 0.
            channelId = channelData.channel?.id ?: 0
            // Pending @ mentions and the input text belong to the previous channel, so they are
            // cleared before the new channel's details are fetched.
            atList.clear()
            getBinding().noMoney.setText("")
            fetchGroupDetail()
        }
    }

    inner class AtBeanHandler : (AtBean) -> Unit {
        override fun invoke(atBean: AtBean) {
            // A missing type becomes 0 and a missing id becomes "".
            atMemberIfNeeded(atBean.type ?: 0, atBean.id ?: "")
        }
    }

    class UnfollowDialogBinder(
        private val user: User,
        private val fragment: GroupChatFragment,
        private val binding: ProfileDetailBindingBase
    ) : DialogBuilder.ViewCallback<CommonBaseBinding> {

        override fun onViewCreated(dialogBinding: CommonBaseBinding, dialog: Dialog) {
            bindDialog(dialogBinding, dialog)
        }

        fun bindDialog(dialogBinding: CommonBaseBinding, dialog: Dialog) {
            dialogBinding.subtitleView.setText(user.name)
            dialogBinding.detailView.setText("UID:" + user.user_id_for_show)
            // The tvCancel click starts the unfollow confirmation.
            ClickGuard.onClick(dialogBinding.tvCancel) {
                showUnfollowDialog(dialog, fragment, user, binding)
            }

        }

        private fun showUnfollowDialog(
            dialog: Dialog,
            fragment: GroupChatFragment,
            profile: User,
            binding: ProfileDetailBindingBase
        ) {
            // The profile dialog closes before the confirmation opens, so only one is shown.
            dialog.dismiss()
            AppDialogs.showConfirmDialog(
                context = fragment.requireActivity(),
                message = "确认不再关注？",
                negativeText = "取消",
                positiveText = "确认",
                autoDismiss = true,
                onPositive = { d, h -> requestUnfollow(profile, fragment, binding, d, h) })
        }

        private fun requestUnfollow(
            profile: User,
            fragment: GroupChatFragment,
            binding: ProfileDetailBindingBase,
            d: Dialog,
            h: DialogBuilder
        ) {
            OneHttpClient.getInstance().changeRelation(
                arrayOf(
                    "type" to 1,
                    "profile_id" to profile.user_id
                ),
                { user ->
                    applyRelation(profile, fragment, binding, user)
                }
            )
        }

        private fun applyRelation(
            profile: User,
            fragment: GroupChatFragment,
            binding: ProfileDetailBindingBase,
            user: User
        ) {
            // Only relation_type is copied from the response onto the shown profile before
            // rebinding.
            profile.relation_type = user.relation_type
            fragment.bindProfileRelation(profile, binding)
        }

    }
}
