/*
 * Adapts ShareSDK's authorization callbacks to a single (success, account data) function used by
 * LoginUtil's WeChat flow.
 */
package com.welledor.huanhuan.utils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.PlatformDb
import java.util.HashMap

class ShareLoginListener(
    private val callback: (Boolean, PlatformDb?) -> Unit
) : PlatformActionListener {

    override fun onCancel(platform: Platform, i: Int) {
        callback.invoke(false, null)
    }

    /**
     * Only completion reports success, passing the platform's stored account record; cancel and
     * error both report false with null.
     */
    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
        callback.invoke(true, platform.db)
    }

    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
        callback.invoke(false, null)
    }

}
