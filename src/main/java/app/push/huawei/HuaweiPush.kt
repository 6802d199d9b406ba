package app.push.huawei

import android.app.Activity
import android.util.Log
import app.push.PushManager
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

/**
 * Huawei push (HMS): the device token is fetched on a thread of its own (getToken blocks) and sent
 * to the server; deleteToken removes it on the vendor side.
 */
object HuaweiPush {
    private const val TAG = "HuaweiPush"
    private const val SCOPE = "HCM"

    fun getTag(): String = TAG

    fun init(activity: Activity) {
        Thread {
            try {
                val token = HmsInstanceId.getInstance(activity).getToken(activity.packageName, SCOPE)
                Log.i(TAG, "get token:$token")
                if (!token.isNullOrEmpty()) PushManager.sendTokenToServer(token)
            } catch (e: ApiException) {
                Log.e(TAG, "get token failed, $e")
            }
        }.start()
    }

    fun deleteToken(activity: Activity) {
        Thread {
            try {
                HmsInstanceId.getInstance(activity).deleteToken(activity.packageName, SCOPE)
            } catch (e: ApiException) {
                Log.e(TAG, "delete token failed, $e")
            }
        }.start()
    }
}
