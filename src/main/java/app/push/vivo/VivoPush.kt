package app.push.vivo

import android.app.Activity
import android.util.Log

import com.vivo.push.PushClient

/** Vivo push: turns the push channel on; the result state is only logged. */
object VivoPush {
    fun init(activity: Activity) {
        PushClient.getInstance(activity).turnOnPush { state -> Log.d("VivoPush", "turnOnPush state $state") }
    }
}
