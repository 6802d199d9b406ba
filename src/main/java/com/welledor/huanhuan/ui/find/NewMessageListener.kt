/*
 * Passes incoming IM messages on through EventBus. Each message's cloudCustomData is parsed as a
 * CommonBean. Its send_message_full_info string, when not blank, is parsed again as a Message and
 * posted. Messages without that field are dropped.
 */
package com.welledor.huanhuan.ui.find

import com.google.gson.Gson
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Message
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.EventBus

class NewMessageListener : V2TIMAdvancedMsgListener(){
    override fun onRecvNewMessage(message: V2TIMMessage?) {
        super.onRecvNewMessage(message)
        // A null message or null custom data gives a null bean here, so nothing is posted.
        val send_message_full_info = Gson().fromJson(message?.cloudCustomData,CommonBean::class.java)?.send_message_full_info
        if(send_message_full_info != null && send_message_full_info.isNotBlank()) {
            val receiveMessage = Gson().fromJson(send_message_full_info, Message::class.java)
            if (receiveMessage != null) {
                EventBus.getDefault().post(receiveMessage)
            }
        }
    }
}
