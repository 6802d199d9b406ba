/*
 * Shows a centred, cancelable dialog prefilled with the message's content, where the user can
 * clear the text, remove the message or submit an edit. invoke opens the dialog through
 * showEditDialog. BaseDialog then calls back into bindDialogViews, which wires the three buttons.
 * Remove and submit follow the same steps: hide the keyboard, replace the edit panel with a
 * spinning loading panel, then call OneHttpClient with the message's ai_user_id and msg_id. Both
 * pass the same success and failure callbacks, built from the fragment, the binding and the
 * dialog.
 */
package com.welledor.huanhuan.ui.find

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.Message
import com.welledor.onehttp.OneHttpClient
import app.databinding.DialogEditMsgBinding
import app.ui.util.DimenUtil as DensityUtils
import app.common.KeyboardUtils
import app.common.ScreenUtils

class EditMessageAction(
    private val fragment: AIUserFragment,
    private val message: Message
) : Function0<Unit> {
    override fun invoke() {
        showEditDialog()
    }

    private fun showEditDialog() {
        BaseDialog(fragment.requireContext() as Activity,
            R.layout.dialog_edit_msg,
            object : BaseDialog.ViewCreator<DialogEditMsgBinding> {
                override fun onViewCreated(dialogBinding: DialogEditMsgBinding, dialog: Dialog) {
                    bindDialogViews(dialogBinding, dialog)
                }
            })
            .setGravity(Gravity.CENTER)
            .setCancelable(true)
            .setWidth(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32f))
            .setOffsetY(0)
            .show()
    }

    private fun bindDialogViews(dialogBinding: DialogEditMsgBinding, dialog: Dialog) {
        val etEdit = dialogBinding.etEdit
        // The watcher is attached before setText, so it also sees the prefilled content as a
        // change.
        etEdit.addTextChangedListener(EditTextWatcher(dialogBinding))
        dialogBinding.etEdit.setText(message.content)

        dialogBinding.ivClear.setOnClickListener {view->
            clearEditText(dialogBinding, view)
        }

        dialogBinding.tvRemove.setOnClickListener {view->
            onRemoveClick(dialogBinding, fragment, message, dialog, view)
        }

        dialogBinding.tvSubmit.setOnClickListener {view->
            onSubmitClick(dialogBinding, fragment, message, dialog, view)
        }
    }

    /**
     * Only empties the field; the message itself is unchanged until remove or submit is pressed.
     */
    private fun clearEditText(dialogBinding: DialogEditMsgBinding, view: View) {
        dialogBinding.etEdit.setText("")
    }

    private fun onRemoveClick(dialogBinding: DialogEditMsgBinding, fragment: AIUserFragment, message: Message, dialog: Dialog, view: View) {
        KeyboardUtils.hideKeyboard(dialogBinding.etEdit)
        // Both panels are toggled so that only the loading state shows while the request is
        // pending.
        dialogBinding.llContent.visibility = View.GONE
        dialogBinding.llLoading.visibility = View.VISIBLE
        dialogBinding.tvLoading.text = "移除中"
        val x = dialogBinding.ivLoading
        val anim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.rotate_loading)
        val lin = LinearInterpolator()
        // This overrides any interpolator from the animation resource, so the rotation runs at a
        // constant speed.
        anim.interpolator = lin
        x.startAnimation(anim)
        OneHttpClient.instance.deleteMsg(
            arrayOf(
                "ai_user_id" to message.ai_user_id,
                "msg_id" to message.msg_id
            ),
            SubmitSuccessCallback(
                fragment,
                dialogBinding,
                dialog
            ),
            BacktrackFailureCallback(dialog)
        )
    }

    private fun onSubmitClick(dialogBinding: DialogEditMsgBinding, fragment: AIUserFragment, message: Message, dialog: Dialog, view: View) {
        KeyboardUtils.hideKeyboard(dialogBinding.etEdit)
        dialogBinding.llContent.visibility = View.GONE
        dialogBinding.llLoading.visibility = View.VISIBLE

        val x = dialogBinding.ivLoading
        val anim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.rotate_loading)
        val lin = LinearInterpolator()
        anim.interpolator = lin
        x.startAnimation(anim)
        dialogBinding.tvLoading.text = "提交中"

        OneHttpClient.instance.editMsg(
            arrayOf(
                "ai_user_id" to message.ai_user_id,
                "msg_id" to message.msg_id,
                "content" to dialogBinding.etEdit.text.toString()
            ),
            SubmitSuccessCallback(
                fragment,
                dialogBinding,
                dialog
            ),
            BacktrackFailureCallback(dialog)
        )
    }
}
