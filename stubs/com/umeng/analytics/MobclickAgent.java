// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent; the served Umeng AAR cannot load here: VerifyError).
// Events are logged and kept in memory, not sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> properties) {
        EVENTS.add(eventId);
        Log.d("MobclickAgent", eventId + " " + properties);
    }

    /** The ids of the events recorded so far. */
    public static List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
