/*
 * Drives the payment-method dialog for one product and quantity: onViewCreated labels the confirm
 * button, and on confirm the checked radio decides whether an order is created with pay_type 1 for
 * WeChat or 0 for Alipay. The order response goes to PaymentHelper, which either sends a WeChat
 * SDK request built from the response or runs the returned order string through Alipay on a
 * background thread.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;

import app.databinding.RadioFilterBaseBinding;
import app.ui.DialogBuilder;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.data.PayBean;
import com.welledor.huanhuan.data.WechatPay;
import com.welledor.onehttp.OneHttpClient;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class PayTypeCallback implements DialogBuilder.ViewCallback {
    private final String btnText;
    private final int productId;
    private final int quantity;
    private final Activity activity;

    public PayTypeCallback(String btnStr, int productId, int quantity, Activity activity) {
        this.btnText = btnStr;
        this.productId = productId;
        this.quantity = quantity;
        this.activity = activity;
    }

    @Override
    public void onViewCreated(Object bindingObj, Dialog dialog) {
        bindPayOptions((RadioFilterBaseBinding) bindingObj, dialog);
    }

    public void bindPayOptions(RadioFilterBaseBinding dialogBinding, Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialogBinding, "dialogBinding");
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialogBinding.confirmButton.setText(btnText);

        dialogBinding.confirmButton.setOnClickListener(v -> {
            int checkedId = dialogBinding.optionGroup.getCheckedRadioButtonId();
            // If neither t5 nor d5 is checked, no order is created but the dialog still closes, so
            // the user sees nothing happen.
            if (checkedId == R.id.t5) {
                // WeChat
                OneHttpClient.Companion.getInstance().createPayOrder(new Pair[]{TuplesKt.to("pay_type", 1),
                                TuplesKt.to("product_id", productId), TuplesKt.to("quantity", quantity)},
                        result -> handleWechatResult(activity, result));
            } else if (checkedId == R.id.d5) {
                // Alipay
                OneHttpClient.Companion.getInstance().createPayOrder(new Pair[]{TuplesKt.to("pay_type", 0),
                                TuplesKt.to("product_id", productId), TuplesKt.to("quantity", quantity)},
                        result -> handleAlipayResult(activity, result));
            }
            // Dismissal comes before the response, which is why the result handlers use the
            // captured activity rather than the dialog.
            dialog.dismiss();
        });
    }

    public static final Unit handleWechatResult(Activity activity, PayBean it) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(it, "it");
        // A response without wechat_pay data ends here without any message.
        WechatPay wechatPay = it.getWechat_pay();
        if (wechatPay != null) {
            PaymentHelper.instance.launchWechatPay(activity, wechatPay);
        }
        return Unit.INSTANCE;
    }

    public static final Unit handleAlipayResult(Activity activity, PayBean it) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(it, "it");
        // This string is handed to payV2 as the order info; null means no payment is attempted.
        String url = it.getUrl();
        if (url != null) {
            PaymentHelper.instance.startAlipayPay(activity, url);
        }
        return Unit.INSTANCE;
    }
}
