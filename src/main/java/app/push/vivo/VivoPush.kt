package app.push.vivo

import android.app.Activity
import android.util.Log
import app.push.PushManager

import com.vivo.push.PushClient

/** Vivo push: turns the push channel on; once it is on (state 0), the registration id goes to the server. */
object VivoPush {
    fun init(activity: Activity) {
        PushClient.getInstance(activity).initialize()
        PushClient.getInstance(activity).turnOnPush { state ->
            Log.d("VivoPush", "turnOnPush state $state")
            if (state == 0) PushManager.sendTokenToServer(PushClient.getInstance(activity).regId)
        }
    }
}
