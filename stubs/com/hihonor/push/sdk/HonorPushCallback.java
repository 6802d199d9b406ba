// Stand-in for Honor push (com.hihonor.push.sdk.HonorPushCallback, not on Maven Central).
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String message);
}
