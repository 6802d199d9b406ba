// Stand-in for Huawei HMS Core push (com.huawei.hms.push.HmsMessageService): the service HMS calls with messages and
// tokens. Nothing calls it here (no HMS Core).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class HmsMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
