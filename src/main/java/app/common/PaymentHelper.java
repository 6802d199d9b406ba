/*
 * Coordinates payment and VIP activation: it opens the payment-method and authorization dialogs,
 * runs blocking Alipay pay and auth calls on new threads and posts their result maps to a shared
 * Handler, and fills a WeChat PayReq from server data. After payment, queryOpenResult and
 * pollVipStatus refresh the user until the level in vipType is active, then store the new config
 * and user and notify EventBus subscribers. All state is static and shared, so vipType must be set
 * before polling.
 */
package app.common;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;

import app.ui.DialogBuilder;

import org.greenrobot.eventbus.EventBus;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.welledor.huanhuan.App;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.data.APPConfig;
import com.welledor.huanhuan.data.User;
import com.welledor.huanhuan.data.WechatPay;
import com.welledor.onehttp.OneHttpClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.text.StringsKt;

import kotlin.Unit;

/*
payment:
alipay支付宝
alipay_grant 支付宝授权
 */
public final class PaymentHelper {
    public final static PaymentHelper instance = new PaymentHelper();
    /**
     * The handler tells results apart by these what codes; the SDK's result map travels unparsed
     * as the message object.
     */
    public final static int PAY_FLAG = 1231;
    public final static int AUTH_FLAG = 1232;

    /**
     * 1 waits for is_vip, 2 for is_year_vip; any other value never matches, so polling just
     * retries until countdown runs out.
     */
    public static int vipType;
    public static DialogBuilder loadingDialog;
    /**
     * Both background threads send their results here rather than acting on them inside the
     * thread.
     */
    public static final Handler handler = new PayResultHandler();

    public final void showPayTypeDialog(Activity activity, int product_id, int quantity, String btnStr) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(btnStr, "btnStr");
        // Mask 1 makes the Kotlin default-argument bridge use the default for the long argument,
        // so the 0L is not used; showAlipayGrantDialog does the same.
        DialogBuilder.showDelayed$default(new DialogBuilder(activity, R.layout.N, new PayTypeCallback(btnStr, product_id, quantity, activity))
                .setGravity(Gravity.BOTTOM)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelable(true)
                .setWindowAnimations(R.style.e), 0L, 1, null);
    }

    public final void setVipType(int type) {
        vipType = type;
    }

    public final int getVipType() {
        return vipType;
    }

    public final void showAlipayGrantDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        DialogBuilder.showDelayed$default(new DialogBuilder(activity, R.layout.N, new AlipayGrantCallback(activity))
                .setGravity(Gravity.BOTTOM)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelable(true)
                .setWindowAnimations(R.style.e), 0L, 1, null);
    }

    public final int getAuthFlag() {
        return AUTH_FLAG;
    }

    public final int getPayFlag() {
        return PAY_FLAG;
    }

    public final void startAlipayPay(Activity activity, String payInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(payInfo, "info");
        // payV2 blocks until the Alipay flow finishes, so it must stay off the main thread; each
        // call starts its own thread.
        Runnable run = () -> PaymentHelper.runAlipayPay(activity, payInfo);
        new Thread(run).start();
    }

    public static final void runAlipayPay(Activity activity, String payInfo) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(payInfo, "$orderInfo");
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public final void launchWechatPay(Activity activity, WechatPay wechatPay) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(wechatPay, "wechatPay");
        String wechatPaySignApi = "YOUR_WECHAT_APP_ID";
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, wechatPaySignApi, true);
        PayReq wxPayReq = new PayReq();
        wxPayReq.appId = wechatPay.getApp_id();
        wxPayReq.partnerId = wechatPay.getPartner_id();
        wxPayReq.prepayId = wechatPay.getPrepay_id();
        wxPayReq.packageValue = wechatPay.getPackage();
        wxPayReq.nonceStr = wechatPay.getNoncestr();
        wxPayReq.timeStamp = wechatPay.getTimestamp();
        wxPayReq.sign = wechatPay.getSign();
        wxApi.sendReq(wxPayReq);
    }

    public final void startAlipayAuth(Activity activity, String authInfoStr) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(authInfoStr, "authInfoStr");
        // Same threading as startAlipayPay: authV2 blocks, and its result map goes to the handler
        // under AUTH_FLAG.
        Runnable run = () -> runAlipayAuth(activity, authInfoStr);
        new Thread(run).start();
    }

    public static final void runAlipayAuth(Activity activity, String authInfoStr) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(authInfoStr, "$authInfo");
        AuthTask authTask = new AuthTask(activity);
        //info sign 即authInfo，调用AuthTask执行授权
        Map<String, String> result = authTask.authV2(authInfoStr, true);
        Message msg = new Message();
        msg.what = AUTH_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public final void queryOpenResult(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "callback");
        if (loadingDialog != null) {
            Activity activity = App.Companion.getInstance().getTopActivity();
            loadingDialog = DialogUtils.INSTANCE.showLoading(activity, "开通结果查询中");
        }
        // refreshUser hands the reloaded user to pollVipStatus, which either finishes or schedules
        // retryPoll, which comes back here.
        App.Companion.getInstance().refreshUser((User user) -> pollVipStatus(listener, user));
    }

    /**
     * Trace with countdown at 5 and the VIP never active: five misses count it down to 0, each
     * scheduling a retry a second later, and the sixth resets it to 5 and stops without invoking
     * callback, so at most six refreshes run.
     */
    public static final Unit pollVipStatus(Function0 callback, User user) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(user, "user");
        // Once the requested VIP level is active, reload the config; otherwise re-query a limited number of times, one second apart
        if (vipType == 1 && Intrinsics.areEqual(user.is_vip(), Boolean.TRUE)
                || vipType == 2 && Intrinsics.areEqual(user.is_year_vip(), Boolean.TRUE)) {
            countdown = 5;
            OneHttpClient.Companion.getInstance().fetchAppConfig(new Pair[0],
                    (APPConfig config) -> saveUserAndConfig(user, callback, config));
        } else if (countdown > 0) {
            countdown--;
            // Because countdown is static, two polls running at once draw from one retry budget.
            BackgroundExecutor.INSTANCE.schedule(() -> retryPoll(callback), 1000L, TimeUnit.MILLISECONDS);
        } else {
            countdown = 5;
        }
        return Unit.INSTANCE;
    }

    public final void loadShareImage(Function0 listener) {
        App.Companion app = App.Companion;
        // Nothing happens while the device name is blank; runCallback blanks it after the dialog,
        // so each name that is set leads to one display.
        if (!StringsKt.isBlank(app.getInstance().getDeviceName())) {
            ImageLoader.INSTANCE.loadDrawable(app.getInstance(), app.getInstance().getDeviceId(), (Drawable drawable) -> showImageDialog(listener, drawable));
        }
    }

    public static void loadShareImage$default(PaymentHelper helper, Function0 listener, int mask, Object marker) {
        // Bit 1 of mask means listener was omitted, so null is passed on; runCallback checks for
        // null before invoking.
        helper.loadShareImage((mask & 1) != 0 ? null : listener);
    }

    public static final Unit showImageDialog(Function0 callback, Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "it");
        Activity activity = App.Companion.getInstance().getTopActivity();
        // The dialog shows the loaded drawable with the device name, and its completion callback
        // clears the name and runs the listener.
        DialogUtils.INSTANCE.showProgressDialog(activity, 0, drawable, App.Companion.getInstance().getDeviceName(),
                2000L, true, () -> runCallback(callback));
        return Unit.INSTANCE;
    }

    public static final Unit runCallback(Function0 callback) {
        App.Companion.getInstance().setDeviceName("");
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Retries left for the current poll, reset to 5 on success and when exhausted.
     */
    public static int countdown = 5;

    public static final Unit retryPoll(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        instance.queryOpenResult(callback);
        return Unit.INSTANCE;
    }

    public static final Unit saveUserAndConfig(User user, Function0 callback, APPConfig it) {
        Intrinsics.checkNotNullParameter(user, "$user");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(it, "it");
        // Config is stored before the user is saved and posted, so EventBus subscribers receiving
        // the User already see the new config.
        App.Companion.getInstance().setConfig(it);
        App.Companion.getInstance().saveUser(user);
        EventBus.getDefault().post(user);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The callback runs only on this success path; exhausted retries never reach it.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
