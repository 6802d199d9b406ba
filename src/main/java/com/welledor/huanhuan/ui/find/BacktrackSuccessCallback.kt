/*
 * Finishes a successful backtrack by having the fragment reload its message list. After a 500 ms
 * delay, it stops the spinner, shows a toast, closes the dialog and calls the caller's callback.
 */
package com.welledor.huanhuan.ui.find

import android.app.Dialog
import com.welledor.huanhuan.data.User
import app.databinding.BacktrackDialogBinding
import app.ui.util.ToastUtil as ToastUtils

class BacktrackSuccessCallback(
    private val fragment: AIUserFragment,
    private val dialogBinding: BacktrackDialogBinding,
    private val binder: BacktrackDialogBinder,
    private val dialog: Dialog,
    private val callback: () -> Unit
) : Function1<User, Unit> {
    
    override fun invoke(user: User) {
        fragment.getMessageList()
        
        // Posting on the loading view keeps the spinner visible for half a second before the
        // teardown runs on the UI thread.
        dialogBinding.ivLoading.postDelayed(BacktrackDismissRunnable(
            dialogBinding, binder, dialog, callback
        ), 500L)
    }
}

class BacktrackDismissRunnable(
    private val dialogBinding: BacktrackDialogBinding,
    private val binder: BacktrackDialogBinder,
    private val dialog: Dialog,
    private val callback: () -> Unit
) : Runnable {
    
    override fun run() {
        dialogBinding.ivLoading.clearAnimation()
        ToastUtils.show(binder, "已回溯")
        dialog.dismiss()
        callback()
    }
}
