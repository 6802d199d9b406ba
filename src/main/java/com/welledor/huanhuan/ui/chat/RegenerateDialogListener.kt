package com.welledor.huanhuan.ui.chat

import android.app.Dialog
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.welledor.huanhuan.R
import com.welledor.onehttp.OneHttpClient
import app.databinding.ButtonBaseBinding
import app.ui.DialogBuilder
import app.ui.util.FragmentUtil
import app.ui.util.ToastUtil

/**
 * A ViewCallback class for the RegenerateDialog.
 * This class handles the user's interaction with the dialog and triggers the appropriate actions.
 *
 */
class RegenerateDialogListener(
    private val fragment: AIChatFragment,
    private val msgId: String,
    private val position: Int,
    private val callback: () -> Unit
) : DialogBuilder.ViewCallback<Any> {

    /**
     * This function is called when the view is created.
     * It binds the dialog with its behavior.
     */
    override fun onViewCreated(viewBinding: Any, dialog: Dialog) {
        bindDialog(viewBinding as ButtonBaseBinding, dialog)
    }

    /**
     * Bind the dialog view with the necessary data.
     */
    fun bindDialog(dialogBinding: ButtonBaseBinding, dialog: Dialog) {
        // Set the click listener that dismisses the dialog.
        dialogBinding.primaryButton.setOnClickListener {
            dialog.dismiss()
        }

        // Set the click listener for the regenerate button.
        dialogBinding.secondaryButton.setOnClickListener {
            // Swaps the buttons for the spinning icon while the request runs.
            dialogBinding.leftContainer.visibility = View.GONE
            dialogBinding.rightContainer.visibility = View.VISIBLE
            val animation =
                AnimationUtils.loadAnimation(fragment.context, R.anim.rotate)
            animation.interpolator = LinearInterpolator()
            dialogBinding.icon.startAnimation(animation)
            OneHttpClient.instance.regenerateMessage(
                arrayOf(
                    "ai_user_id" to fragment.getAiUserFullInfo()?.base_info?.ai_user_id,
                    "msg_id" to msgId
                ),
                {
                    // Keeps items 0 through position and drops the rest. For example, with 10
                    // items and position 6, 3 items are dropped and 7 are kept.
                    val messages = fragment.adapterMessages?.dropLast(
                        fragment.messageAdapter.dataCount() - position - 1
                    )
                        ?.toMutableList()
                        ?.apply {
                            // The kept last item is marked as the latest AI message.
                            this.lastOrNull()?.isLastAIMsg = true
                        }
                    fragment.messageAdapter.replaceData(messages as List<Any>?)
                    fragment.messageAdapter.notifyDataSetChanged()
                    // The 500 ms delay keeps the spinner visible before the toast and the dismiss.
                    dialogBinding.icon.postDelayed({
                        dialogBinding.icon.clearAnimation()
                        ToastUtil.toastShort(
                            this@RegenerateDialogListener,
                            FragmentUtil.getString(fragment, R.string.regenerate_success)
                        )
                        // The dialog is dismissed only while the fragment is added. The callback
                        // runs either way.
                        if (fragment.isAdded) dialog.dismiss()
                        callback.invoke()
                    }, 500L)
                },
                {
                    // On failure the dialog closes without a toast or any change to the list.
                    if (fragment.isAdded) dialog.dismiss()
                }
            )
        }
    }
}
