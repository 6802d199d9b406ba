/*
 * Dismisses the dialog when the feedback request fails; the throwable is never inspected or shown.
 */
package com.welledor.huanhuan.ui.find

import android.app.Dialog

class FeedbackFailCallback(
    private val dialog: Dialog
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        onFeedbackFailed(throwable)
    }

    private fun onFeedbackFailed(throwable: Throwable) {
        dialog.dismiss()
    }
}
