package app.push.xiaomi

import android.app.Activity
import android.util.Log

import com.xiaomi.mipush.sdk.MiPushClient

/** Xiaomi push: enables the push channel; the result is only logged. */
object XiaomiPush {
    fun init(activity: Activity) {
        MiPushClient.enablePush(activity) { result -> Log.d("XiaomiPush", "enable ${result.resultCode} ${result.reason}") }
    }
}
