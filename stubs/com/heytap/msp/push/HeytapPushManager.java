// Stand-in for OPPO push (com.heytap.msp.push.HeytapPushManager, not on Maven Central): there is no OPPO push
// service here; the notification switches report a failure code to their callback.
package com.heytap.msp.push;

import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

public final class HeytapPushManager {
    public static final int CODE_NOT_AVAILABLE = -1;

    private HeytapPushManager() {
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
