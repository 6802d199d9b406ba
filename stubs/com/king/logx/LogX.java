// Stand-in for com.king.logx.LogX (LogX by jenly1314), which Maven Central does not serve: logs to android.util.Log
// under the tag "LogX".
package com.king.logx;

import android.util.Log;

public final class LogX {

    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
