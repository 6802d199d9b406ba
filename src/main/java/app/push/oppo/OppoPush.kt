package app.push.oppo

import android.app.Activity
import android.util.Log

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService

/** Oppo / OnePlus push (Heytap): switches the app's notifications on; the result is only logged. */
object OppoPush {
    fun init(activity: Activity) {
        HeytapPushManager.enableAppNotificationSwitch(ISetAppNotificationCallBackService { code -> Log.d("OppoPush", "enable code $code") })
    }
}
