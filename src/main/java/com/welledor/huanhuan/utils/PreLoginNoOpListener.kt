/*
 * Receives the SDK's preload result and ignores both outcomes, for callers that need a listener
 * but no reaction.
 */
package com.welledor.huanhuan.utils

import com.mobile.auth.gatewayauth.PreLoginResultListener

class PreLoginNoOpListener : PreLoginResultListener {
    override fun onTokenSuccess(p0: String?) {
    }

    override fun onTokenFailed(p0: String?, p1: String?) {
    }

}
