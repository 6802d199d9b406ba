// Stand-in for vivo push (com.vivo.push.PushClient, not on Maven Central): there is no vivo push service here;
// every action reports a failure state to its listener.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    public static final int STATE_NOT_AVAILABLE = -1;
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    /** Nothing to start here. */
    public void initialize() {
    }

    /** No registration id is ever issued here. */
    public String getRegId() {
        return null;
    }

    public void turnOnPush(IPushActionListener listener) {
        fail(listener);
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
