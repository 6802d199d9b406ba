// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMSDKListener (connection events).
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
