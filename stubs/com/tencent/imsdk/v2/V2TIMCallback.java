// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMCallback (the served 5.1.62 lacks the API the app calls).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
