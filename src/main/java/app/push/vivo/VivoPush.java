package app.push.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.push.PushClient;

import app.push.PushManager;

/**
 * vivo push: starts the client and turns push on; once on (state 0), its registration id goes to
 * PushManager.
 */
public final class VivoPush {

    public static final VivoPush INSTANCE = new VivoPush();

    private static final String TAG = "VivoPush";

    private VivoPush() {
    }

    public void init(Activity activity) {
        PushClient client = PushClient.getInstance(activity);
        client.initialize();
        client.turnOnPush(state -> {
            if (state != 0) {
                Log.e(TAG, "turn on push failed, state " + state);
                return;
            }
            String regId = client.getRegId();
            if (!TextUtils.isEmpty(regId)) {
                PushManager.sendTokenToServer(regId);
            }
        });
    }
}
