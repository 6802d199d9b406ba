package app.push.oppo

import android.app.Activity
import android.util.Log
import app.push.PushManager

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService

/**
 * Oppo / OnePlus push (Heytap): registers (the registration id, on code 0, goes to the server) and switches the
 * app's notifications on; other results are only logged. The app key and secret are not in the sources.
 */
object OppoPush {
    fun init(activity: Activity) {
        HeytapPushManager.init(activity, false)
        HeytapPushManager.register(activity, "", "", ICallBackResultService { code, registerId ->
            Log.d("OppoPush", "register code $code")
            if (code == 0) PushManager.sendTokenToServer(registerId)
        })
        HeytapPushManager.enableAppNotificationSwitch(ISetAppNotificationCallBackService { code -> Log.d("OppoPush", "enable code $code") })
    }
}
