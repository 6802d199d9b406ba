/*
 * Sends typed text as the user's own message: it builds a Message marked as mine, lets the
 * fragment add it, then clears the input field.
 */
package com.welledor.huanhuan.ui.find

import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.data.Message

class SendMessageAction(
    private val fragment: AIUserFragment,
    private val content: String
) : () -> Unit {
    
    override fun invoke() {
        val message = Message()
        message.uiType = Constants.MsgUIType.MINE_MSG
        message.content = content
        fragment.addMessageWithDefaults(message)
        
        fragment.binding.etInputMsg.setText("")
    }
}
