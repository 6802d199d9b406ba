// Stand-in for Huawei HMS Core push (com.huawei.hms.aaid.HmsInstanceId): there is no HMS Core here, so asking for a
// push token fails with ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(-1, "HMS Core is not available on this device");
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException(-1, "HMS Core is not available on this device");
    }
}
