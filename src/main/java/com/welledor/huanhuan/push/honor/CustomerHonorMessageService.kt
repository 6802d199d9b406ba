/*
 * Forwards each new non-empty Honor push token to PushManager and ignores incoming data messages.
 */
package com.welledor.huanhuan.push.honor

import app.push.PushManager

import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg

/**
 * 荣耀推送 消息回调
 */
class CustomerHonorMessageService : HonorMessageService() {

    override fun onNewToken(token: String) {
        if (token.isNotEmpty()) {
            PushManager.sendTokenToServer(token)
        }
    }

    /**
     * The body is empty, so a received data message has no effect here.
     */
    override fun onMessageReceived(message: HonorPushDataMsg?) {
    }

}
