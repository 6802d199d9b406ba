// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper, not on Maven Central).
// There is no carrier gateway here: every token request reports that one-click login is not available on this
// device (to the token listener's onTokenFailed, on the main thread), so the app takes its SMS login fallback.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    /** Result code of the stand-in: one-click login not available. */
    public static final String CODE_UNAVAILABLE = "600009";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private AuthUIClickListener uiClickListener;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void setUIClickListener(AuthUIClickListener listener) {
        this.uiClickListener = listener;
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Reports to the token listener that one-click login is not available. */
    public void getLoginToken(Context context, int timeoutMs) {
        final TokenResultListener l = listener;
        if (l != null) {
            main.post(() -> l.onTokenFailed(unavailable()));
        }
    }

    /** Pre-fetching the page fails the same way. */
    public void accelerateLoginPage(int timeoutMs, PreLoginResultListener preLoginListener) {
        if (preLoginListener != null) {
            main.post(() -> preLoginListener.onTokenFailed("", unavailable()));
        }
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private static String unavailable() {
        try {
            return new JSONObject().put("code", CODE_UNAVAILABLE)
                    .put("msg", "One-click login is not available on this device").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
