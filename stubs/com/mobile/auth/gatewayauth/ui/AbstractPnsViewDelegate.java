// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate): fills the custom
// part of the auth page. The stand-in never shows that page, so onViewCreated is not called.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
