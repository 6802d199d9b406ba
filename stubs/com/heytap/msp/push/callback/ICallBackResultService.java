// Stand-in for OPPO push (com.heytap.msp.push, not on Maven Central): result of a registration (code 0 and the
// registration id on success).
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);
}
