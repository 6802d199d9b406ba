package com.welledor.huanhuan.ui.find

import android.app.Dialog
import app.databinding.DialogEditMsgBinding

/**
 * After the edit dialog's request (edit or remove) succeeds: the spinner stops, the messages
 * reload and the dialog closes. The response is not read.
 */
class SubmitSuccessCallback(
    private val fragment: AIUserFragment,
    private val dialogBinding: DialogEditMsgBinding,
    private val dialog: Dialog
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        dialogBinding.ivLoading.clearAnimation()
        fragment.getMessageList()
        dialog.dismiss()
    }
}
