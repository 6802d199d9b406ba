/*
 * Sets up a report dialog whose submit button sends the typed text and the AI user id to the
 * report endpoint. The submit listener builds the request from the binding and the fragment's
 * arguments. On success it calls FeedbackSubmittedCallback, which closes the dialog and shows a
 * toast. On failure it calls FeedbackFailedCallback, which only closes it.
 */
package com.welledor.huanhuan.ui.find

import android.app.Dialog
import android.view.View
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.onehttp.OneHttpClient
import app.databinding.DialogReportBinding as FeedbackDialogBinding
import app.ui.util.ToastUtil as ToastUtils

class HeaderDialogBinder(
    private val fragment: AIUserFragment
) : BaseDialog.Binder<FeedbackDialogBinding> {
    
    override fun onViewCreated(dialogBinding: FeedbackDialogBinding, dialog: Dialog) {
        // Tints the icon with a fixed ARGB color passed as a signed int.
        dialogBinding.ivIcon.setColorFilter(-15395563)
        dialogBinding.tvSubmit.setOnClickListener(
            FeedbackSubmitClickListener(dialogBinding, dialog, fragment, this)
        )
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
    }
}

class FeedbackSubmitClickListener(
    private val dialogBinding: FeedbackDialogBinding,
    private val dialog: Dialog,
    private val fragment: AIUserFragment,
    private val binder: HeaderDialogBinder
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val http = OneHttpClient.instance
        val feedbackText = dialogBinding.etContent.text.toString()
        // Unlike in the backtrack dialog, the id comes from the fragment's arguments, so it is
        // null if the fragment was created without that key.
        val aiUserId = fragment.arguments?.getString("AI_USER_ID")
        
        val params = arrayOf(
            "ai_user_id" to aiUserId,
            "content" to feedbackText
        )
        
        http.reportAi(params,
            onSuccess = FeedbackSubmittedCallback(binder, dialog),
            onError = FeedbackFailedCallback(dialog)
        )
    }
}

class FeedbackSubmittedCallback(
    private val binder: HeaderDialogBinder,
    private val dialog: Dialog
) : Function1<Any?, Unit> {
    
    override fun invoke(data: Any?) {
        dialog.dismiss()
        ToastUtils.show(binder, "举报提交成功！")
    }
}

class FeedbackFailedCallback(
    private val dialog: Dialog
) : Function1<Throwable, Unit> {
    
    override operator fun invoke(throwable: Throwable) {
        dialog.dismiss()
    }
}
