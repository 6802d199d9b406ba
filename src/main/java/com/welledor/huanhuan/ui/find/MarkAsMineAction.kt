/*
 * Hides the suggestion flag on the fragment's userInfo when it exists, retypes the message as
 * MINE_MSG, and adds it to the fragment with the flag set to true.
 */
package com.welledor.huanhuan.ui.find

import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.data.Message

class MarkAsMineAction(
    private val fragment: AIUserFragment,
    private val message: Message
) : Function0<Unit> {
    override fun invoke() {
        markSuggestionAsMine()
    }

    private fun markSuggestionAsMine() {
        val info = fragment.userInfo
        if (info != null) {
            info.is_display_suggest = false
        }
        message.uiType = Constants.MsgUIType.MINE_MSG
        AIUserFragment.addMessageWithDefaults(fragment, message, true)
    }
}
