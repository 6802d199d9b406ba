package app.push.xiaomi

import android.app.Activity
import android.util.Log
import app.push.PushManager

import com.xiaomi.mipush.sdk.MiPushClient

/**
 * Xiaomi push: registers and enables the push channel; the registration id the client holds goes to the server.
 * The app id and key are not in the sources.
 */
object XiaomiPush {
    fun init(activity: Activity) {
        MiPushClient.registerPush(activity, "", "")
        MiPushClient.getRegId(activity)?.let { PushManager.sendTokenToServer(it) }
        MiPushClient.enablePush(activity) { result -> Log.d("XiaomiPush", "enable ${result.resultCode} ${result.reason}") }
    }
}
