// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth, not on Maven Central): token result listener.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
