/*
 * Share result listener that writes the same fixed debug log line under tag ttt for completion,
 * error and cancel alike, ignoring platform, action, result and error.
 */
package app.common;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public final class LoggingShareListener implements PlatformActionListener {
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        String TAG = "ttt";
        Log.d(TAG, "p0");
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        String TAG = "ttt";
        Log.d(TAG, "p0");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        String TAG = "ttt";
        Log.d(TAG, "p0");
    }
}
