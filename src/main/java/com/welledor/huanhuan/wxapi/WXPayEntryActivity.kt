/*
 * Receives WeChat Pay SDK callbacks: each incoming intent goes to the IWXAPI, which calls back
 * onReq or onResp on this activity. onResp acts only on pay-command responses. Error code 0 runs
 * handlePaySuccess, and any other code finishes the activity at once. On success, a nonzero
 * vipType in PaymentHelper makes queryOpenResult complete before loadShareImage runs, and the
 * activity finishes last.
 */
package com.welledor.huanhuan.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.PaymentHelper

//微信支付结果回调
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    fun handlePaySuccess() {
        val paymentHelper = PaymentHelper.instance
        if (paymentHelper.vipType != 0) {
            paymentHelper.queryOpenResult {
                // finish is called only from the innermost callback, so the activity stays open
                // until the callbacks before it have run.
                paymentHelper.loadShareImage { finish() }
            }
        } else {
            paymentHelper.loadShareImage { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)


        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(this.intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent stores the new intent so that later reads of intent, such as in onStart, see
        // it instead of the launching one.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Log.e("onReq","-----")

    }

    override fun onResp(resp: BaseResp?) {
        Log.e("resp.errCode=", resp?.type.toString())
        // Null responses and responses of other types are only logged and leave the activity open.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.e("resp.errCode=", resp.errCode.toString() + "")
            if (resp.errCode == 0) {
                handlePaySuccess()
            } else {
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }
}
