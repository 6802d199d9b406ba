// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth): clicks on the auth page (code, context, JSON data).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIClickListener {
    void onClick(String code, Context context, String jsonString);
}
