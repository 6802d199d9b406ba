/*
 * Works like OppoPushService but extends DataMessageCallbackService, and onBind and processMessage
 * only call the superclass, leaving the library's behaviour unchanged.
 */
package com.welledor.huanhuan.push.oppo

import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

class OppoPushServiceQ : DataMessageCallbackService() {

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
    }
}
