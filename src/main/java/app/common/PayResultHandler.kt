/*
 * Handles payment SDK results posted as messages whose obj is a string map wrapped in PayResult.
 * Only resultStatus "9000" is acted on. For PAY_FLAG, it refreshes the share image through
 * PaymentHelper, first querying the open result when vipType is nonzero. For AUTH_FLAG, it parses
 * the result's key=value pairs and, when result_code is "200", sends a withdrawal request carrying
 * the auth code.
 */
package app.common

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import app.ui.util.ToastUtil
import com.welledor.huanhuan.App
import com.welledor.onehttp.OneHttpClient

/**
 * The no-argument Handler constructor binds to the Looper of the thread that creates the handler.
 */
class PayResultHandler : Handler() {
    override fun handleMessage(msg: Message) {
        @Suppress("UNCHECKED_CAST")
        val resultMap = msg.obj as Map<String?, String?>
        val alipayResult = PayResult(resultMap)
        val resultStatus = alipayResult.getResultStatus().toString()
        val result = alipayResult.getResult().toString()
        if (TextUtils.equals(resultStatus, "9000")) {
            if (msg.what == PaymentHelper.PAY_FLAG) {
                Log.d("pay succ", App.instance().deviceName)
                PaymentHelper.instance.run {
                    if (vipType != 0) {
                        // With a nonzero vipType, the share image reloads only through
                        // queryOpenResult's callback.
                        queryOpenResult({ loadShareImage(null) })
                    } else {
                        loadShareImage(null)
                    }
                }
            } else if (msg.what == PaymentHelper.AUTH_FLAG) {
                var resultCode = ""
                var authCode = ""
                // The result is parsed as "&"-joined key=value pairs. For example,
                // "result_code=200&auth_code=ab" gives "200" and "ab". A repeated key keeps its
                // last value.
                val items = result.split("&")
                items.forEach {
                    val kv = it.split("=")
                    when (kv[0]) {
                        "result_code" -> resultCode = kv[1]
                        "auth_code" -> authCode = kv[1]
                        else -> {}
                    }
                }
                if (TextUtils.equals(resultCode, "200")) {
                    // The amount is read from App.instance().refreshCount when the message is
                    // handled, and a toast is shown only when the withdrawal callback runs.
                    OneHttpClient.instance.withdraw(arrayOf(
                        "type" to 0,
                        "code" to authCode,
                        "amount" to App.instance().refreshCount), {
                        ToastUtil.toastShort(this, "提现成功")
                    })
                }
            }
        }
    }
}
