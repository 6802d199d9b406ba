// Stand-in for OPPO push (com.heytap.msp.push.HeytapPushManager, not on Maven Central): there is no OPPO push
// service here; the notification switches report a failure code to their callback.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

public final class HeytapPushManager {
    public static final int CODE_NOT_AVAILABLE = -1;
    /** The id a device with the OPPO push service would register with: none here (null, reported as failure); a test may set one. */
    public static String registerId;

    private HeytapPushManager() {
    }

    /** Nothing to start here. */
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null && registerId != null) {
            callback.onRegister(0, registerId);
        } else if (callback != null) {
            callback.onRegister(CODE_NOT_AVAILABLE, null);
        }
    }

    public static void enableAppNotificationSwitch(ISetAppNotificationCallBackService callback) {
        if (callback != null) {
            callback.onSetAppNotificationSwitch(CODE_NOT_AVAILABLE);
        }
    }

    public static void disableAppNotificationSwitch(ISetAppNotificationCallBackService callback) {
        if (callback != null) {
            callback.onSetAppNotificationSwitch(CODE_NOT_AVAILABLE);
        }
    }

    public static void unRegister() {
    }
}
