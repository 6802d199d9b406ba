/*
 * Builds the confirmation dialog that starts a fresh conversation for a story, sending the same
 * request as the continue flow but with the new-conversation flag set to true. onViewCreated
 * labels the title and both buttons from string resources and wires them to the companion helpers.
 * The start helper keeps a progress dialog up while the request runs. Both callbacks close that
 * dialog and auto-refresh the fragment's list; only success posts an empty Narration on the
 * default EventBus.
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
 * The narration supplies the ids for the request; the fragment supplies strings, the hosting
 * activity and the refresh layout.
 */
class StoryNewConversationBinder(
    private val fragment: StoryListFragment,
    private val narration: Narration,
) : BaseDialog.OnCreateViewListener<DialogShareBinding> {

    override fun onViewCreated(dialogBinding: DialogShareBinding, dialog: Dialog) {
        dialogBinding.titleText.setTextSize(16f)
        dialogBinding.titleText.text = fragment.getString(R.string.new_conversation_title)
        dialogBinding.confirmButton.text = fragment.getString(R.string.new_conversation_confirm)
        dialogBinding.cancelButton.text = fragment.getString(R.string.dialog_cancel)
        // Unlike the continue dialog, confirmButton runs the action and cancelButton only closes
        // the dialog.
        dialogBinding.confirmButton.setOnClickListener {
            startNewConversation(fragment, dialog, narration, it)
        }
        dialogBinding.cancelButton.setOnClickListener {
            dismissDialog(dialog, it)
        }
    }

    companion object {
        private fun startNewConversation(fragment: StoryListFragment,
            dialog: Dialog,
            data: Narration,
            v: View,
        ) {
            // The progress dialog is shown before the confirmation is dismissed, so the screen is
            // never left without a dialog during the call.
            val tipDialog =
                DialogUtil.showMessageDialog(fragment.requireActivity(), fragment.getString(R.string.starting_new_conversation))
            dialog.dismiss()
            // The ids are sent as-is, so a missing ai_user or narration sends a null value.
            OneHttpClient.getInstance().sendWithCallbacks(
                arrayOf(
                    "ai_user_id" to data.ai_user?.ai_user_id,
                    "id" to data.narration?.id,
                    "is_start_new_conversation" to true,
                ),
                onSuccess = { s ->
                    tipDialog.dismiss()
                    EventBus.getDefault().post(Narration())
                    fragment.refreshLayout.autoRefresh()
                },
                onError = { e ->
                    tipDialog.dismiss()
                    fragment.refreshLayout.autoRefresh()
                },
            )
        }

        private fun dismissDialog(dialog: Dialog, v: View) {
            dialog.dismiss()
        }
    }

}
