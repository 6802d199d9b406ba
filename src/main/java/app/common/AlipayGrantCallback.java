/*
 * Fills the authorization choice dialog that PaymentHelper builds: DialogBuilder hands the
 * inflated binding to onViewCreated, and the confirm button reads the checked radio. For the d5
 * option it asks the server for a grant URL, which PaymentHelper then runs through Alipay auth on
 * a background thread.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.databinding.RadioFilterBaseBinding;
import app.ui.DialogBuilder;
import app.ui.util.StringResources;
import app.ui.util.ToastUtil;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.data.CommonBean;
import com.welledor.onehttp.OneHttpClient;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class AlipayGrantCallback implements DialogBuilder.ViewCallback {
    private final Activity activity;

    public AlipayGrantCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewCreated(Object bindingObj, Dialog dialog) {
        bindGrantDialog((RadioFilterBaseBinding) bindingObj, dialog);
    }

    public static final Unit handleGrantUrl(Activity activity, CommonBean it) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(it, "it");
        String url = it.getAlipay_grant_url();
        // A response without a URL ends the flow silently, with nothing shown to the user.
        if (url != null) {
            PaymentHelper.instance.startAlipayAuth(activity, url);
        }
        return Unit.INSTANCE;
    }

    public void bindGrantDialog(RadioFilterBaseBinding dialogBinding, Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialogBinding, "dialogBinding");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialogBinding.hintText.setText(StringResources.INSTANCE.getActivityString(activity, R.string.Q0));
        dialogBinding.confirmButton.setText(StringResources.INSTANCE.getActivityString(activity, R.string.k0));
        // The right option is hidden and the left one pre-checked, so the group starts with a
        // selection.
        dialogBinding.rightRadio.setVisibility(View.GONE);

        dialogBinding.leftRadio.setChecked(true);
        dialogBinding.confirmButton.setOnClickListener(v -> {
            int checkedId = dialogBinding.optionGroup.getCheckedRadioButtonId();
            // The d5 branch requests with type 0 and passes the response to handleGrantUrl; any
            // other id sends no request, and the dialog closes in every case.
            if (checkedId == R.id.t5) {
                // WeChat
                ToastUtil.INSTANCE.toastShort(this, "即将上线");
            } else if (checkedId == R.id.d5) {
                // Alipay
                OneHttpClient.Companion.getInstance().requestAlipayGrant(new Pair[]{
                                TuplesKt.to("type", 0),
                        },
                        result -> handleGrantUrl(activity, result));
            }
            // The dialog is dismissed before the response arrives, which is why handleGrantUrl
            // works from the captured activity.
            dialog.dismiss();
        });
    }
}
