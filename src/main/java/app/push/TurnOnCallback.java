/*
 * Honor SDK callback for turning push on: success is cast to Void and passed to an empty handler,
 * and failures are ignored.
 */
package app.push;

import com.hihonor.push.sdk.HonorPushCallback;

/**
 * 开启推送回调
 */
public final class TurnOnCallback implements HonorPushCallback {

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
