/*
 * Wires a confirmation dialog that, on confirm, swaps its content for a spinning loading indicator
 * and sends a backtrack request with the AI user id and message id. BacktrackSuccessCallback
 * handles success and receives this binder, the binding and the caller's callback.
 * BacktrackFailureCallback handles failure and only dismisses the dialog.
 */
package com.welledor.huanhuan.ui.find

import android.app.Dialog
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.onehttp.OneHttpClient
import app.databinding.BacktrackDialogBinding

class BacktrackDialogBinder(
    private val fragment: AIUserFragment,
    private val msgId: String,
    private val callback: () -> Unit
) : BaseDialog.Binder<BacktrackDialogBinding> {

    override fun onViewCreated(dialogBinding: BacktrackDialogBinding, dialog: Dialog) {
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnConfirm.setOnClickListener {
            // Switch to the loading state and spin the indicator while the request runs
            dialogBinding.contentGroup.visibility = View.GONE
            dialogBinding.loadingGroup.visibility = View.VISIBLE

            dialogBinding.ivLoading.startAnimation(AnimationUtils.loadAnimation(
                fragment.context, R.anim.a
            ).apply {
                // A linear interpolator keeps the spin at a constant speed instead of easing in
                // and out.
                interpolator = LinearInterpolator()
            })

            val http = OneHttpClient.instance
            // If either link in this chain is null, the request is sent with a null ai_user_id
            // value.
            val aiUserId = fragment.userInfo?.base_info?.ai_user_id
            
            val params = arrayOf(
                "ai_user_id" to aiUserId,
                "msg_id" to msgId
            )

            http.backtrack(params,
                onSuccess = BacktrackSuccessCallback(
                    fragment, dialogBinding, this, dialog, callback
                ),
                onError = BacktrackFailureCallback(dialog)
            )
        }
    }
}
