// Stand-in for vivo push (com.vivo.push.PushClient, not on Maven Central): there is no vivo push service here;
// every action reports a failure state to its listener.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    public static final int STATE_NOT_AVAILABLE = -1;
    private static final PushClient INSTANCE = new PushClient();
    /** The id a device with vivo's push service would be issued: none here (null: turning push on fails); a test may set one. */
    public static String regId;

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    /** Nothing to start here. */
    public void initialize() {
    }

    /** No registration id is issued here unless a test set one. */
    public String getRegId() {
        return regId;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (regId != null && listener != null) {
            listener.onStateChanged(0);
        } else {
            fail(listener);
        }
    }

    public void turnOffPush(IPushActionListener listener) {
        fail(listener);
    }

    public void deleteRegid(IPushActionListener listener) {
        fail(listener);
    }

    private static void fail(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_AVAILABLE);
        }
    }
}
