// Stand-in for Honor push (com.hihonor.push.sdk.HonorPushClient): there is no Honor push service here, so every
// call reports failure to its callback.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    public static final int ERROR_NOT_AVAILABLE = -1;
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    /** The token a device with Honor's push service would be issued: none here (null, reported as failure); a test may set one. */
    public static String deviceToken;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    /** Nothing to start here. */
    public void init(Context context, boolean autoInit) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (callback != null && deviceToken != null) {
            callback.onSuccess(deviceToken);
        } else if (callback != null) {
            callback.onFailure(ERROR_NOT_AVAILABLE, "Honor push is not available on this device");
        }
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        fail(callback);
    }

    public void turnOffNotificationCenter(HonorPushCallback<Void> callback) {
        fail(callback);
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        fail(callback);
    }

    private static void fail(HonorPushCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NOT_AVAILABLE, "Honor push is not available on this device");
        }
    }
}
