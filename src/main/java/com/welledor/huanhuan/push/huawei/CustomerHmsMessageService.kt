/*
 * Receives Huawei push callbacks: a non-empty refreshed token is passed to PushManager, and each
 * non-null message is logged in full and then passed to handleRemoteMessage.
 */
package com.welledor.huanhuan.push.huawei

import app.push.PushManager

import android.os.Bundle
import android.util.Log

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

/**
 * 华为推送回调
 */
class CustomerHmsMessageService : HmsMessageService() {
    @JvmField
    val TAG: String = "CustomerHmsMessageService"


    /**
     * 收到推送消息时回调，记录消息内容后交给 handleRemoteMessage 处理。
     *
     * @param message remoteMessage，用于获取消息内容。
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        Log.d(TAG, "onMessageReceived is called")
        // A null message is logged as an error and the method returns early, so
        // handleRemoteMessage only ever receives a non-null message.
        if (message == null) {
            Log.e(TAG, "Received message entity is null!")
            return
        }
        Log.d(
            TAG, """getData: ${message.data}        
        getFrom: ${message.from}        
        getTo: ${message.getTo()}        
        getMessageId: ${message.getMessageId()}
        getSentTime: ${message.getSentTime()}           
        getDataMap: ${message.getDataOfMap()}
        getMessageType: ${message.getMessageType()}   
        getTtl: ${message.getTtl()}""".trimIndent()
        )

        // 处理消息
        handleRemoteMessage(message)
    }

    /**
     * 收到新的Push Token时回调。
     *
     * @param token 返回的Token。
     */
    override fun onNewToken(token: String, bundle: Bundle) {
        Log.d(TAG, "have received refresh token")
        // Only a non-empty token is uploaded, and the bundle argument is never read.
        if (token.length > 0) {
            PushManager.sendTokenToServer(token)
        }
    }

    /**
     * 处理消息
     */
    fun handleRemoteMessage(remoteMessage: RemoteMessage) {
    }
}
