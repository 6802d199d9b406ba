// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMManager (the served 5.1.62 lacks the API the app calls).
// It talks to the app's server stand-in at the URL in system property "huanhuan.base.url":
// login = POST <base>/im/login {"user_id", "token": the user sig} (code 0 = success); while logged in a background thread
// polls GET <base>/im/poll?user_id=<id> and delivers each entry on the main thread: "c2c" entries to the
// advanced message listeners, "group" entries to V2TIMGroupListener.onReceiveRESTCustomData.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs an IM session against an HTTP server whose base URL comes from the huanhuan.base.url system
 * property, with any trailing slash dropped. login marks LOGINING, posts the user id and sig on a
 * worker thread, and back on the main thread becomes LOGINED and starts a single daemon poller
 * only when the reply's code is 0. The poller fetches pending items every second and posts each to
 * the main thread, where deliver drops it once logged out and sends c2c items to the message
 * manager and group items to the group listeners. logout interrupts the poller and clears the
 * message manager.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final long POLL_INTERVAL_MS = 1000;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;
    private Thread poller;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    static void runOnMain(Runnable r) {
        MAIN.post(r);
    }

    /**
     * Only posts onConnectSuccess to the listeners added so far and returns true; context,
     * sdkAppID and config are ignored in this stub, unlike the Tencent IM SDK, which sets up its
     * connection from them.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        runOnMain(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginStatus = V2TIM_STATUS_LOGINING;
        new Thread(() -> {
            int code;
            String desc;
            try {
                JsonObject body = new JsonObject();
                body.addProperty("user_id", userID);
                body.addProperty("token", userSig);
                JsonObject reply = new Gson().fromJson(http("POST", baseUrl() + "/im/login", body.toString()), JsonObject.class);
                code = reply != null && reply.has("code") ? reply.get("code").getAsInt() : -1;
                desc = reply != null && reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : null;
            } catch (Exception e) {
                code = -1;
                desc = String.valueOf(e);
            }
            final int c = code;
            final String d = desc;
            runOnMain(() -> {
                if (c == 0) {
                    loginUser = userID;
                    loginStatus = V2TIM_STATUS_LOGINED;
                    startPolling(userID);
                    callback.onSuccess();
                } else {
                    loginStatus = V2TIM_STATUS_LOGOUT;
                    callback.onError(c, d);
                }
            });
        }, "im-login").start();
    }

    /** Releases the SDK: logged out, and no listener stays (a test that starts as a new process calls it). */
    public void unInitSDK() {
        logout(null);
        sdkListeners.clear();
        groupListeners.clear();
        messageManager.removeListeners();
    }

    public void logout(V2TIMCallback callback) {
        loginStatus = V2TIM_STATUS_LOGOUT;
        loginUser = null;
        synchronized (this) {
            if (poller != null) {
                poller.interrupt();
                poller = null;
            }
        }
        messageManager.clear();
        if (callback != null) {
            runOnMain(callback::onSuccess);
        }
    }

    private synchronized void startPolling(String userID) {
        if (poller != null) {
            poller.interrupt();
        }
        poller = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted() && loginStatus == V2TIM_STATUS_LOGINED) {
                try {
                    String json = http("GET", baseUrl() + "/im/poll?user_id=" + URLEncoder.encode(userID, "UTF-8"), null);
                    JsonArray items = new Gson().fromJson(json, JsonArray.class);
                    if (items != null) {
                        for (JsonElement e : items) {
                            JsonObject item = e.getAsJsonObject();
                            runOnMain(() -> deliver(item));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    // the server is away: try again at the next tick
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "im-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private void deliver(JsonObject item) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            return;
        }
        String type = string(item, "type");
        if ("c2c".equals(type)) {
            messageManager.deliver(new V2TIMMessage(string(item, "sender"), string(item, "cloudCustomData"),
                    System.currentTimeMillis() / 1000));
        } else if ("group".equals(type)) {
            String data = string(item, "custom_data");
            byte[] bytes = data == null ? null : data.getBytes(StandardCharsets.UTF_8);
            for (V2TIMGroupListener l : groupListeners) {
                l.onReceiveRESTCustomData(string(item, "group_id"), bytes);
            }
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String baseUrl() throws IOException {
        String base = System.getProperty("huanhuan.base.url");
        if (base == null || base.isEmpty()) {
            throw new IOException("system property huanhuan.base.url is not set");
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private static String http(String method, String url, String jsonBody) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        if (jsonBody != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; in != null && (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
