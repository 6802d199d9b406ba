/*
 * Handles a failed backtrack request by dismissing the dialog and ignoring the error.
 */
package com.welledor.huanhuan.ui.find

import android.app.Dialog

class BacktrackFailureCallback(
    private val dialog: Dialog
) : Function1<Throwable, Unit> {
    
    override operator fun invoke(throwable: Throwable) {
        dialog.dismiss()
    }
}
