/*
 * Honor SDK callback for turning push off: success is cast to Void and passed to an empty handler,
 * and failures are ignored.
 */
package app.push;

import com.hihonor.push.sdk.HonorPushCallback;

/**
 * 关闭推送
 */
public final class TurnOffCallback implements HonorPushCallback {

    public void onSuccess(Void unused) {
    }

    @Override
    public void onFailure(int errorCode, String s) {
    }

    @Override
    public void onSuccess(Object result) {
        this.onSuccess((Void) result);
    }
}
