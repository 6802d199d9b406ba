/*
 * Builds the confirmation dialog that resumes an existing story conversation and, if the user
 * accepts, sends a request with the new-conversation flag set to false. onViewCreated fills the
 * shared share-dialog layout and wires its two buttons to the companion helpers. The continue
 * helper shows a progress dialog, closes the confirmation and sends the request. Either callback
 * then closes the progress dialog and refreshes the fragment's list; success also posts a blank
 * Narration event.
 */
package com.welledor.huanhuan.ui.story

import android.app.Dialog
import android.view.View
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.Narration
import com.welledor.huanhuan.utils.DialogUtil
import com.welledor.onehttp.OneHttpClient
import app.databinding.DialogShareBinding
import org.greenrobot.eventbus.EventBus

/**
 * The fragment supplies the strings, the activity that hosts the progress dialog, and the refresh
 * layout; data is the tapped story.
 */
class StoryContinueConversationBinder(
    private val fragment: StoryListFragment,
    private val data: Narration,
) : BaseDialog.OnCreateViewListener<DialogShareBinding> {

    override fun onViewCreated(dialogBinding: DialogShareBinding, dialog: Dialog) {
        dialogBinding.titleText.setTextSize(16f)
        // The title is prefix + narration title + suffix; Kotlin string concatenation puts the
        // text "null" in the middle when narration or its title is null.
        dialogBinding.titleText.text =
            (fragment.getString(R.string.continue_conversation_prefix) + data.narration?.title + fragment.getString(R.string.continue_conversation_suffix))
        // Here cancelButton carries the continue action, while confirmButton keeps its layout text
        // and only closes the dialog.
        dialogBinding.cancelButton.text = fragment.getString(R.string.continue_conversation)
        dialogBinding.cancelButton.setOnClickListener {
            continueConversation(fragment, dialog, data, it)
        }
        dialogBinding.confirmButton.setOnClickListener {
            dismissDialog(dialog, it)
        }
    }

    companion object {
        private fun continueConversation(fragment: StoryListFragment,
            dialog: Dialog,
            data: Narration,
            v: View,
        ) {
            // The progress dialog opens before the confirmation closes, so a dialog stays on
            // screen while the request runs.
            val dialogTip =
                DialogUtil.showMessageDialog(fragment.requireActivity(), fragment.getString(R.string.continuing_conversation))
            dialog.dismiss()
            // ai_user_id and id are null when the Narration lacks its nested objects.
            OneHttpClient.getInstance().sendWithCallbacks(
                arrayOf(
                    "ai_user_id" to data.ai_user?.ai_user_id,
                    "id" to data.narration?.id,
                    "is_start_new_conversation" to false,
                ),
                onSuccess = { s ->
                    dialogTip.dismiss()
                    EventBus.getDefault().post(Narration())
                    fragment.refreshLayout.autoRefresh()
                },
                onError = { e ->
                    dialogTip.dismiss()
                    fragment.refreshLayout.autoRefresh()
                },
            )
        }

        private fun dismissDialog(dialog: Dialog, v: View) {
            dialog.dismiss()
        }
    }

}
