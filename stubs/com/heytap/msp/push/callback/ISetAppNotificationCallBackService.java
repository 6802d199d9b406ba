// Stand-in for OPPO push (com.heytap.msp.push, not on Maven Central): result of switching app notifications.
package com.heytap.msp.push.callback;

public interface ISetAppNotificationCallBackService {
    void onSetAppNotificationSwitch(int code);
}
