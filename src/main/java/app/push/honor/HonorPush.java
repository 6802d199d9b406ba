package app.push.honor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;

import app.push.PushManager;

/**
 * Honor push: starts the client and asks for the push token, which goes to PushManager; Honor may
 * also deliver it later to CustomerHonorMessageService.
 */
public final class HonorPush {

    public static final HonorPush INSTANCE = new HonorPush();

    private static final String TAG = "HonorPush";

    private HonorPush() {
    }

    public void init(Activity activity) {
        HonorPushClient client = HonorPushClient.getInstance();
        client.init(activity, true);
        client.getPushToken(new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String token) {
                if (!TextUtils.isEmpty(token)) {
                    PushManager.sendTokenToServer(token);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                Log.e(TAG, "get token failed, " + errorCode + " " + message);
            }
        });
    }
}
