// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMAdvancedMsgListener (new C2C messages).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
