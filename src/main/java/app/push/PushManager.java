package app.push;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.welledor.huanhuan.App;
import com.welledor.onehttp.OneHttpClient;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.common.DeviceBrand;
import app.push.honor.HonorPush;
import app.push.huawei.HuaweiPush;
import app.push.oppo.OppoPush;
import app.push.vivo.VivoPush;
import app.push.xiaomi.XiaomiPush;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Routes each push action to one vendor SDK picked by DeviceBrand. Brands are checked in the same
 * order in every method, so a device matching several brands always takes the first matching
 * branch.
 */
public final class PushManager {

    /**
     * Single shared instance, created once in the static initializer.
     */
    public static final PushManager INSTANCE;

    static {
        PushManager instance = new PushManager();
        INSTANCE = instance;
    }

    // Default-argument bridge: bit 0 of the mask substitutes an empty token.
    public static void sendTokenToServerDefault(PushManager manager, String token, int mask, Object marker) {
        // Other mask bits and the marker argument are ignored.
        if ((mask & 1) != 0) {
            token = "";
        }

        manager.sendTokenToServer(token);
    }

    public static final Unit sendTokenToServer$lambda$3(String it) {
        return Unit.INSTANCE;
    }

    public static final void setPushEnabled$lambda$13(int code) {
    }

    public static final void setPushEnabled$lambda$20(int code) {
    }

    public static final void setPushEnabled$lambda$24(MiPushClient.PushResult result) {
    }

    public static final void setPushEnabled$lambda$29(int code) {
    }

    public static final void setPushEnabled$lambda$34(int code) {
    }

    public static final void setPushEnabled$lambda$38(MiPushClient.PushResult result) {
    }

    public static final void deletePushToken2$lambda$42(int code) {
    }

    /**
     * Only the first matching brand is initialised. isMeizu counts toward isSupported but has no
     * branch here, so such a device starts no SDK.
     */
    public static void initPush(Activity activity) {
        DeviceBrand.Companion brand = DeviceBrand.Companion;
        if (brand.isHuawei()) {
            HmsMessaging.getInstance(activity).setAutoInitEnabled(true);
            HuaweiPush.INSTANCE.init(activity);
        } else if (brand.isVivo()) {
            VivoPush.INSTANCE.init(activity);
        } else if (brand.isOppo() | brand.isOnePlus()) {
            OppoPush.INSTANCE.init(activity);
        } else if (brand.isHonor()) {
            HonorPush.INSTANCE.init(activity);
        } else {
            boolean isXiaomi = brand.isXiaomi();
            if (brand.isXiaomi() | isXiaomi) {
                XiaomiPush.INSTANCE.init(activity);
            }
        }
    }

    /** The launcher badge: the count goes out as the launchers' badge broadcast. */
    public static void updateBadge(int count, Context context) {
        android.content.Intent intent = new android.content.Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static boolean isSupported() {
        DeviceBrand.Companion brand = DeviceBrand.Companion;
        return brand.isHuawei() || brand.isVivo() || brand.isOppo() || brand.isOnePlus() || brand.isHonor()
                || brand.isXiaomi() || brand.isMeizu();
    }

    /**
     * A non-null token that passes the W check replaces the saved auth token. The upload always
     * uses the saved value, so a null token re-sends the previous one.
     */
    public static void sendTokenToServer(String token) {
        Log.d(HuaweiPush.INSTANCE.getTag(), "sending token to server. token:" + token);
        if (token != null && !StringsKt.isBlank(token)) {
            App.Companion.getInstance().setAuthToken(token);
        }

        App.Companion app = App.Companion;
        String savedToken = app.getInstance().getAuthToken();
        // Nothing is sent when the saved token is null or fails the W check.
        if (savedToken != null && !StringsKt.isBlank(savedToken)) {
            OneHttpClient client = OneHttpClient.Companion.getInstance();
            DeviceBrand.Companion brand = DeviceBrand.Companion;

            // Channel type reported to the server for the detected vendor
            int channelType;
            // Codes sent: Huawei 1, Vivo 3, Oppo or OnePlus 4, Honor 5, Xiaomi 6, any other brand
            // -1. This method never sends 2.
            if (brand.isHuawei()) {
                channelType = 1;
            } else if (brand.isVivo()) {
                channelType = 3;
            } else if (brand.isOppo() | brand.isOnePlus()) {
                channelType = 4;
            } else if (brand.isHonor()) {
                channelType = 5;
            } else {
                boolean isXiaomi = brand.isXiaomi();
                channelType = brand.isXiaomi() | isXiaomi ? 6 : -1;
            }

            // The response goes to wrapIgnoreResult and is discarded. 28 is the default-argument
            // mask passed through unchanged to request$default.
            client.refreshDeviceToken(new Pair[]{TuplesKt.to("channel_type", channelType),
                            TuplesKt.to("device_token", app.getInstance().getAuthToken())},
                    response -> wrapIgnoreResult((String) response));
        }
    }

    /**
     * Every vendor result callback here has an empty body, so failures never reach the caller.
     * Unmatched brands are left untouched.
     */
    public static void setPushEnabled(Context context, boolean isEnabled) {
        DeviceBrand.Companion brand = DeviceBrand.Companion;
        if (isEnabled) {
            if (brand.isHuawei()) {
                HmsMessaging.getInstance(context).turnOnPush();
            } else if (brand.isVivo()) {
                PushClient.getInstance(context).turnOnPush(PushManager::setPushEnabled$lambda$13);
            } else if (brand.isOppo() | brand.isOnePlus()) {
                HeytapPushManager.enableAppNotificationSwitch(PushManager::setPushEnabled$lambda$20);
            } else if (brand.isHonor()) {
                HonorPushClient.getInstance().turnOnNotificationCenter(new TurnOnCallback());
            } else {
                boolean isXiaomi = brand.isXiaomi();
                if (brand.isXiaomi() | isXiaomi) {
                    MiPushClient.enablePush(context, result -> wrapOnRegisterResult((MiPushClient.PushResult) result));
                }
            }
        } else {
            if (brand.isHuawei()) {
                HmsMessaging.getInstance(context).turnOffPush();
            } else if (brand.isVivo()) {
                PushClient.getInstance(context).turnOffPush(PushManager::setPushEnabled$lambda$29);
            } else if (brand.isOppo() | brand.isOnePlus()) {
                HeytapPushManager.disableAppNotificationSwitch(PushManager::setPushEnabled$lambda$34);
            } else if (brand.isHonor()) {
                HonorPushClient.getInstance().turnOffNotificationCenter(new TurnOffCallback());
            } else {
                boolean isXiaomi = brand.isXiaomi();
                if (brand.isXiaomi() | isXiaomi) {
                    MiPushClient.disablePush(context, result -> wrapOnUnregisterResult((MiPushClient.PushResult) result));
                }
            }
        }
    }

    /**
     * Only the vendor-side token is removed. The auth token saved in App stays in place.
     */
    public static void deletePushToken2(Activity context) {
        DeviceBrand.Companion brand = DeviceBrand.Companion;
        if (brand.isHuawei()) {
            HuaweiPush.INSTANCE.deleteToken(context);
        } else if (brand.isVivo()) {
            PushClient.getInstance(context).deleteRegid(PushManager::deletePushToken2$lambda$42);
        } else if (brand.isOppo() | brand.isOnePlus()) {
            HeytapPushManager.unRegister();
        } else if (brand.isHonor()) {
            HonorPushClient.getInstance().deletePushToken(new DeleteTokenCallback());
        } else {
            boolean isXiaomi = brand.isXiaomi();
            if (brand.isXiaomi() | isXiaomi) {
                MiPushClient.unregisterPush(context, "", "");
            }
        }
    }

    /**
     * These adapters forward callback results to the empty lambda bodies above.
     */
    public static Unit wrapIgnoreResult(String response) {
        return sendTokenToServer$lambda$3(response);
    }

    public static void wrapOnRegisterResult(MiPushClient.PushResult result) {
        setPushEnabled$lambda$24(result);
    }

    public static void wrapOnUnregisterResult(MiPushClient.PushResult result) {
        setPushEnabled$lambda$38(result);
    }
}
