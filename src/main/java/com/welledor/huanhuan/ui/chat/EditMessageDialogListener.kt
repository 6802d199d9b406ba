/*
 * Runs the dialog for editing an existing chat message. When the view is created, it attaches the
 * character counter and fills the field with the message's current content. It then makes the
 * title view the submit control, which sends the message id and trimmed text to the edit endpoint
 * and reloads the fragment's messages on success.
 */
package com.welledor.huanhuan.ui.chat

import android.app.Dialog
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Message
import com.welledor.onehttp.OneHttpClient
import app.databinding.InputRowBaseBinding
import app.ui.DialogBuilder
import app.ui.util.FragmentUtil
import app.ui.util.TextViewHelper
import app.ui.util.ToastUtil

class EditMessageDialogListener(
    private val message: Message,
    private val fragment: AIChatFragment
) : DialogBuilder.ViewCallback<Any> {
    /**
     * The cast throws if the dialog was built with any other binding type.
     */
    override fun onViewCreated(viewBinding: Any, dialog: Dialog) {
        bindDialog(viewBinding as InputRowBaseBinding, dialog)
    }

    fun bindDialog(dialogBinding: InputRowBaseBinding, dialog: Dialog) {
        val watcher = CharacterCountWatcher(dialogBinding)
        dialogBinding.editText.addTextChangedListener(watcher)

        val content = message.content.toString()
        with(TextViewHelper) { dialogBinding.editText.setHtmlTextCompat(content) }

        // Submits the edited content; blank content is rejected with a toast.
        dialogBinding.titleView.setOnClickListener {
            // Trimming first means whitespace-only input counts as blank and is refused before any
            // request.
            val text = dialogBinding.editText.text.toString().trim()
            if (text.isBlank()) {
                ToastUtil.toastShort(
                    this@EditMessageDialogListener,
                    FragmentUtil.getString(fragment, R.string.edit_content_empty)
                )
                return@setOnClickListener
            }
            // The dialog closes before the request is sent, so nothing stays on screen if the
            // request fails.
            dialog.dismiss()
            OneHttpClient.instance.editMessage(
                arrayOf(
                    "msg_id" to message.msg_id,
                    "content" to dialogBinding.editText.text.toString().trim()
                ),
                {
                    fragment.loadMessages(true)
                }
            )
        }
    }
}
