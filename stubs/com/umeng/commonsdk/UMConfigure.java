// Stand-in for Umeng common (com.umeng.commonsdk.UMConfigure): the served AAR cannot load here (its classes have no
// stack map frames: VerifyError). It keeps the settings and reports to nobody; there is no OAID on this device, so
// getOaid answers an empty string, and the UMID is a random id kept for the process.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public final class UMConfigure {
    private static final String TAG = "UMConfigure";
    private static final String UMID = UUID.randomUUID().toString().replace("-", "");
    private static boolean logEnabled;
    private static boolean policyGranted;
    private static boolean processEvent;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        log("preInit " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        log("init " + channel + " deviceType=" + deviceType);
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(""));
    }

    public static String getUMIDString(Context context) {
        return UMID;
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
