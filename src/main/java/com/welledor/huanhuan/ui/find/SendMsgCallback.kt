/*
 * A success callback that ignores the returned User. It first runs the caller's callback, then
 * appends a LOADING-type placeholder message to the fragment.
 */
package com.welledor.huanhuan.ui.find

import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User

class SendMsgCallback(
    private val callback: () -> Unit,
    private val fragment: AIUserFragment
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        sendLoadingMessage(user)
    }

    private fun sendLoadingMessage(user: User) {
        // The caller's callback runs before the placeholder is added.
        callback()
        AIUserFragment.addMessageWithDefaults(
            fragment,
            Message(uiType = Constants.MsgUIType.LOADING)
        )
    }
}
