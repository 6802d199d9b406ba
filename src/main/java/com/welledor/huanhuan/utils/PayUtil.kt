package com.welledor.huanhuan.utils

import app.common.PayResult
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import com.alipay.sdk.app.PayTask
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.WechatPay
import com.welledor.onehttp.OneHttpClient
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.text.DecimalFormat
import app.databinding.DialogPayBinding

object PayUtil {

    private const val PAY_MSG_WHAT = 1231

    /**
     * Handler() with no Looper binds to the looper of the thread that first touches PayUtil, so
     * that thread must have one; Alipay results posted from the worker thread are handled there.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                PAY_MSG_WHAT ->
                    PayResult(msg.obj as Map<String?, String?>).run {
                        parseResult()
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus.toString(), "9000")) {
                            //支付成功后的操作
                            App.instance.run {
                                // The tip shows only when one is pending. It is cleared in the
                                // dialog callback so the same message is not shown again.
                                if (tipMessage.isNotBlank()) {
                                    DialogUtil.showTips(
                                        currentActivity, icon = R.drawable.ic_pay_success,
                                        message = tipMessage
                                    ){
                                        App.instance.tipMessage = ""
                                    }
                                }
                            }
                        }

                    }
            }

        }
    }

    fun payDialog(activity: Activity, productId: Int, quantity: Int, price: Double){
        BaseDialog(activity, R.layout.dialog_pay,
            object : BaseDialog.OnCreateViewListener<DialogPayBinding>{
                override fun createView(
                    dialogBinding: DialogPayBinding,
                    dialog: Dialog
                ) {
                    // "#.##" rounds to at most two decimals and drops trailing zeros, e.g. 12.50
                    // gives "12.5" and 9.999 gives "10".
                    dialogBinding.tvPay.text = activity.getString(R.string.pay_amount_prefix) + " " + DecimalFormat("#.##").format(price) + activity.getString(
                        R.string.pay_amount_suffix)
                    dialogBinding.tvPay.setOnClickListener {
                        val select = dialogBinding.rgPayType.checkedRadioButtonId
                        if (select == R.id.rb_wechat) {
                            // pay_type 1 is WeChat and 0 is Alipay, as the two branches send them.
                            OneHttpClient.instance.postPayOrder(
                                "pay_type" to 1,
                                "product_id" to productId,
                                "quantity" to quantity){
                                // A response without wechat_pay ends the flow silently.
                                it.wechat_pay?.run {
                                    sendWechatPay(
                                        activity,
                                        this
                                    )
                                }
                            }
                        } else if (select == R.id.rb_alipay) {
                            OneHttpClient.instance.postPayOrder(
                                "pay_type" to 0,
                                "product_id" to productId,
                                "quantity" to quantity){
                                it.url?.run {
                                    payAsync(activity, this)
                                }
                            }
                        }
                        // The dialog closes on every tap, even when no method is checked and
                        // before the order request returns.
                        dialog.dismiss()
                    }
                }
            })
            .setGravity(Gravity.BOTTOM)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .setWindowAnimations(R.style.BottomDialogAnimation)
            .showDelayed()
    }

    fun payAsync(activity: Activity, info: String){
        // payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread. The
        // result goes back through mHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            // The second argument asks the SDK to show its own loading indicator.
            val result = alipay.payV2(info, true)
            val msg = Message()
            msg.what = PAY_MSG_WHAT
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * The server-signed fields are copied unchanged because sign must match them exactly. This
     * result does not pass through mHandler.
     */
    fun sendWechatPay(activity: Activity, wechatPay: WechatPay){
        val iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
        val payRequest = PayReq()
        payRequest.appId = wechatPay.app_id
        payRequest.partnerId = wechatPay.partner_id
        payRequest.prepayId = wechatPay.prepay_id
        payRequest.packageValue = wechatPay.`package`
        payRequest.nonceStr = wechatPay.noncestr
        payRequest.timeStamp = wechatPay.timestamp
        payRequest.sign = wechatPay.sign
        iwxapi.sendReq(payRequest)
    }
}
