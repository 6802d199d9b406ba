// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not on Maven Central; the decompiled code called it by
// obfuscated names a_2.h0/g0/j0 and a_2.f_2). There is no Xiaomi push service here: enabling and disabling report
// a failed result to the callback.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    public static final long CODE_NOT_AVAILABLE = -1;
    /** The registration id a device with Xiaomi's push service would hold: none here (null); a test may set one. */
    public static String regId;

    private MiPushClient() {
    }

    /** Result of a push switch. */
    public static class PushResult {
        private final long resultCode;
        private final String reason;

        public PushResult(long resultCode, String reason) {
            this.resultCode = resultCode;
            this.reason = reason;
        }

        public long getResultCode() {
            return resultCode;
        }

        public String getReason() {
            return reason;
        }
    }

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    public static void enablePush(Context context, ResultCallback<PushResult> callback) {
        callback.onResult(new PushResult(CODE_NOT_AVAILABLE, "Xiaomi push is not available on this device"));
    }

    public static void disablePush(Context context, ResultCallback<PushResult> callback) {
        callback.onResult(new PushResult(CODE_NOT_AVAILABLE, "Xiaomi push is not available on this device"));
    }

    /** No Xiaomi push service answers here, so no registration id arrives. */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static String getRegId(Context context) {
        return regId;
    }

    public static void unregisterPush(Context context, String appId, String appKey) {
    }
}
