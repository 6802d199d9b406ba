/*
 * Takes a string and ignores it, then dismisses the dialog, posts a new Narration on the default
 * EventBus and finishes the fragment's activity.
 */
package com.welledor.huanhuan.ui.story

import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.Narration
import org.greenrobot.eventbus.EventBus

internal class NewConversationConfirmCallback(
    private val dialog: BaseDialog,
    private val fragment: StoryListFragment,
) : (String) -> Unit {
    override fun invoke(input: String) {
        dialog.dismiss()
        EventBus.getDefault().post(Narration())
        fragment.finishActivity()
    }
}
