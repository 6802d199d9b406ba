/*
 * Takes a Throwable and ignores it, then dismisses the dialog and finishes the fragment's activity
 * without posting any event.
 */
package com.welledor.huanhuan.ui.story

import com.welledor.huanhuan.base.BaseDialog

internal class NewConversationErrorCallback(
    private val dialog: BaseDialog,
    private val fragment: StoryListFragment,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        dialog.dismiss()
        fragment.finishActivity()
    }
}
