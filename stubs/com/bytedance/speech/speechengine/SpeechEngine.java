// Stand-in for the Volcengine speech engine (com.bytedance.speech.speechengine, not on Maven Central). There is no
// speech engine here: initEngine fails, and the listener is told (on the main thread) that speech is not available.
package com.bytedance.speech.speechengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SpeechEngine {
    public static final int MESSAGE_TYPE_ENGINE_ERROR = -1;
    /** A recognition's final result: {"result":[{"text":...}]} (never sent here). */
    public static final int MESSAGE_TYPE_FINAL_RESULT = 1;
    public static final int ERR_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "{\"err_code\":-1,\"err_msg\":\"speech is not available on this device\"}";

    /** Receives engine messages: type, data, data length. */
    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private SpeechListener listener;
    private long nextHandle = 1;

    SpeechEngine() {
    }

    public synchronized long createEngine() {
        return nextHandle++;
    }

    public void setOptionString(String key, String value) {
        options.put(key, value);
    }

    public void setOptionString(long handle, String key, String value) {
        options.put(key, value);
    }

    public void setOptionInt(String key, int value) {
        options.put(key, value);
    }

    public void setOptionBoolean(String key, boolean value) {
        options.put(key, value);
    }

    public void setContext(Context context) {
    }

    public int initEngine(long handle) {
        return ERR_NOT_AVAILABLE;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
        reportNotAvailable();
    }

    public int sendDirective(int directive, String data) {
        return ERR_NOT_AVAILABLE;
    }

    private void reportNotAvailable() {
        final SpeechListener l = listener;
        if (l != null) {
            byte[] bytes = NOT_AVAILABLE.getBytes(StandardCharsets.UTF_8);
            main.post(() -> l.onSpeechMessage(MESSAGE_TYPE_ENGINE_ERROR, bytes, bytes.length));
        }
    }
}
