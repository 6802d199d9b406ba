/*
 * Fetches this device's Huawei push token on a separate thread and, when it is non-empty, saves it
 * in the app and reports it to the server. Each requestToken call starts a new TokenThread. That
 * thread reads the app id from the AppGallery Connect config, requests the token from
 * HmsInstanceId and passes it to sendTokenToServer. ApiException failures are only logged.
 */
package com.welledor.huanhuan.push.huawei

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.welledor.huanhuan.App
import com.welledor.onehttp.OneHttpClient
import com.huawei.agconnect.config.AGConnectServicesConfig

/**
 * 华为推送
 */
object HMSPushUtils {
    private val TAG: String = "PushUtils"

    fun getTag() = TAG

    fun requestToken(activity: Activity) {
        TokenThread(activity).start()
    }

    private fun sendTokenToServer(token: String) {
        //将token发送服务器
        Log.i(TAG, "sending token to server. token:$token")
        // Saved locally before the request, so the stored token does not depend on the request's
        // result.
        App.instance.saveDeviceToken(token)
        // The empty callback ignores the refresh result.
        OneHttpClient.instance.refreshDeviceToken(
            arrayOf(
                "channel_type" to 1,
                "device_token" to token,
            ),
            {},
        )
    }


    class TokenThread(private val activity: Activity) : Thread() {
        override fun run() {
            try {
                //获得配置中的appId
                val appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id")
                //动态获取当前设备的收取消息的token
                val token: String? =
                    HmsInstanceId.getInstance(activity).getToken(appId, "HCM")
                Log.i(TAG, "get token:$token")
                // TextUtils.isEmpty is true for null as well, so the !! below only ever sees a
                // non-empty token.
                if (!TextUtils.isEmpty(token)) {
                    sendTokenToServer(token!!)
                }
            } catch (e: ApiException) {
                // No retry follows, so a failed fetch leaves no token until requestToken is called
                // again.
                Log.e(TAG, "get token failed, $e")
            }
        }
    }
}
