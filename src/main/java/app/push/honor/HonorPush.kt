package app.push.honor

import android.app.Activity

import android.util.Log
import app.push.PushManager

import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient

/** Honor push: asks for the push token (sent to the server) and turns the notification centre on; a failure is only logged. */
object HonorPush {
    fun init(activity: Activity) {
        HonorPushClient.getInstance().init(activity, true)
        HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String> {
            override fun onSuccess(result: String?) = PushManager.sendTokenToServer(result)
            override fun onFailure(errorCode: Int, message: String?) = Log.d("HonorPush", "get token failed $errorCode $message").let {}
        })
        HonorPushClient.getInstance().turnOnNotificationCenter(object : HonorPushCallback<Void> {
            override fun onSuccess(result: Void?) {}
            override fun onFailure(errorCode: Int, message: String?) = Log.d("HonorPush", "turn on failed $errorCode $message").let {}
        })
    }
}
