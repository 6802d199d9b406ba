/*
 * Receives vivo push SDK callbacks by subclassing OpenClientPushMessageReceiver: registration id,
 * notification clicks, foreground notifications, pass-through messages and their expiry.
 */
package com.welledor.huanhuan.push.vivo

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * Each override only forwards its arguments to the superclass and adds nothing of its own, so ids
 * and messages are neither stored nor acted on here.
 */
class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {
    override fun onReceiveRegId(context: Context?, regId: String?) {
        super.onReceiveRegId(context, regId)
    }

    override fun onNotificationMessageClicked(context: Context?, msg: UPSNotificationMessage?) {
        super.onNotificationMessageClicked(context, msg)
    }

    override fun onForegroundMessageArrived(msg: UPSNotificationMessage?) {
        super.onForegroundMessageArrived(msg)
    }

    override fun onTransmissionMessage(context: Context?, unvarnishedMessage: UnvarnishedMessage?) {
        super.onTransmissionMessage(context, unvarnishedMessage)
    }

    override fun onTransmissionMessageExpired(endMsg: UnvarnishedMessage?) {
        super.onTransmissionMessageExpired(endMsg)
    }

}
