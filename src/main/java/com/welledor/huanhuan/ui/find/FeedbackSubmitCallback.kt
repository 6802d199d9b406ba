/*
 * On a successful feedback response, shows a fixed toast through the item binder and then
 * dismisses the dialog; the returned User is never read.
 */
package com.welledor.huanhuan.ui.find

import android.app.Dialog
import com.welledor.huanhuan.data.User
import app.ui.util.ToastUtil as ToastUtils

class FeedbackSubmitCallback(
    private val item: HeaderDialogBinder,
    private val dialog: Dialog
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        onFeedbackSubmitted(user)
    }

    private fun onFeedbackSubmitted(user: User) {
        ToastUtils.show(item, "已反馈")
        dialog.dismiss()
    }
}
