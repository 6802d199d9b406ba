package app.push.honor

import android.app.Activity

import android.util.Log

import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient

/** Honor push: turns the notification centre on; a failure is only logged. */
object HonorPush {
    fun init(activity: Activity) {
        HonorPushClient.getInstance().turnOnNotificationCenter(object : HonorPushCallback<Void> {
            override fun onSuccess(result: Void?) {}
            override fun onFailure(errorCode: Int, message: String?) = Log.d("HonorPush", "turn on failed $errorCode $message").let {}
        })
    }
}
