package app.push.huawei;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import app.push.PushManager;

/**
 * Huawei push: asks HMS for the push token and hands it to PushManager. getToken blocks, so it
 * runs on its own thread; HMS may also deliver the token later to CustomerHmsMessageService.
 */
public final class HuaweiPush {

    public static final HuaweiPush INSTANCE = new HuaweiPush();

    private static final String TAG = "HuaweiPush";

    private HuaweiPush() {
    }

    public String getTag() {
        return TAG;
    }

    public void init(Activity activity) {
        new Thread(() -> {
            try {
                String appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id");
                String token = HmsInstanceId.getInstance(activity).getToken(appId, "HCM");
                Log.i(TAG, "get token:" + token);
                if (!TextUtils.isEmpty(token)) {
                    PushManager.sendTokenToServer(token);
                }
            } catch (ApiException e) {
                Log.e(TAG, "get token failed, " + e);
            }
        }).start();
    }

    public void deleteToken(Context context) {
        new Thread(() -> {
            try {
                String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                HmsInstanceId.getInstance(context).deleteToken(appId, "HCM");
                Log.i(TAG, "token deleted");
            } catch (ApiException e) {
                Log.e(TAG, "delete token failed, " + e);
            }
        }).start();
    }
}
