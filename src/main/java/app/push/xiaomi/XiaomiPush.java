package app.push.xiaomi;

import android.app.Activity;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Xiaomi push: registers the app; Xiaomi answers with the registration id later, through its
 * push message receiver.
 */
public final class XiaomiPush {

    public static final XiaomiPush INSTANCE = new XiaomiPush();

    private static final String APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";

    private XiaomiPush() {
    }

    public void init(Activity activity) {
        MiPushClient.registerPush(activity, APP_ID, APP_KEY);
    }
}
