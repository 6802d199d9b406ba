package app.push.oppo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;

import app.push.PushManager;

/**
 * OPPO / OnePlus push: registers with the app key and secret; the registration id of a
 * successful registration (code 0) goes to PushManager.
 */
public final class OppoPush {

    public static final OppoPush INSTANCE = new OppoPush();

    private static final String TAG = "OppoPush";
    private static final String APP_KEY = "YOUR_OPPO_APP_KEY";
    private static final String APP_SECRET = "YOUR_OPPO_APP_SECRET";

    private OppoPush() {
    }

    public void init(Activity activity) {
        HeytapPushManager.init(activity, false);
        HeytapPushManager.register(activity, APP_KEY, APP_SECRET, (code, registerId) -> {
            if (code == 0 && !TextUtils.isEmpty(registerId)) {
                PushManager.sendTokenToServer(registerId);
            } else {
                Log.e(TAG, "register failed, code " + code);
            }
        });
    }
}
