// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.AuthUIConfig): the auth page's look, built by
// setters the app calls. The stand-in keeps the values (the page itself is never shown: one-click login is
// reported unavailable).
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * This stub keeps every setter's value in a map keyed by the setter name without its "set" prefix,
 * so get("NavColor") returns what setNavColor stored, and a name never set gives null.
 */
public class AuthUIConfig {
    private final Map<String, Object> values;

    AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * The setters only record their values and nothing here draws a page from them, unlike the
         * Aliyun SDK, which styles its auth page with them.
         */
        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            values.put("AppPrivacyColor", new int[] {baseColor, linkColor});
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            values.put("AppPrivacyOne", new String[] {name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            values.put("AppPrivacyTwo", new String[] {name, url});
            return this;
        }

        public Builder setCheckBoxHeight(int v) {
            values.put("CheckBoxHeight", v);
            return this;
        }

        public Builder setCheckBoxWidth(int v) {
            values.put("CheckBoxWidth", v);
            return this;
        }

        public Builder setCheckedImgPath(String v) {
            values.put("CheckedImgPath", v);
            return this;
        }

        public Builder setLightColor(boolean v) {
            values.put("LightColor", v);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable v) {
            values.put("LogBtnBackgroundDrawable", v);
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            values.put("LogBtnHeight", v);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int v) {
            values.put("LogBtnMarginLeftAndRight", v);
            return this;
        }

        public Builder setLogBtnOffsetY_B(int v) {
            values.put("LogBtnOffsetY_B", v);
            return this;
        }

        public Builder setLogBtnTextColor(int v) {
            values.put("LogBtnTextColor", v);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int v) {
            values.put("LogBtnTextSizeDp", v);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean v) {
            values.put("LogBtnToastHidden", v);
            return this;
        }

        public Builder setLogBtnWidth(int v) {
            values.put("LogBtnWidth", v);
            return this;
        }

        public Builder setNavColor(int v) {
            values.put("NavColor", v);
            return this;
        }

        public Builder setNavHidden(boolean v) {
            values.put("NavHidden", v);
            return this;
        }

        public Builder setNavReturnHidden(boolean v) {
            values.put("NavReturnHidden", v);
            return this;
        }

        public Builder setNavReturnImgHeight(int v) {
            values.put("NavReturnImgHeight", v);
            return this;
        }

        public Builder setNavReturnImgPath(String v) {
            values.put("NavReturnImgPath", v);
            return this;
        }

        public Builder setNavReturnImgWidth(int v) {
            values.put("NavReturnImgWidth", v);
            return this;
        }

        public Builder setNavText(String v) {
            values.put("NavText", v);
            return this;
        }

        public Builder setNavTextColor(int v) {
            values.put("NavTextColor", v);
            return this;
        }

        public Builder setNumFieldOffsetY_B(int v) {
            values.put("NumFieldOffsetY_B", v);
            return this;
        }

        public Builder setNumberColor(int v) {
            values.put("NumberColor", v);
            return this;
        }

        public Builder setNumberSizeDp(int v) {
            values.put("NumberSizeDp", v);
            return this;
        }

        public Builder setPackageName(String v) {
            values.put("PackageName", v);
            return this;
        }

        public Builder setPageBackgroundDrawable(Drawable v) {
            values.put("PageBackgroundDrawable", v);
            return this;
        }

        public Builder setPrivacyAlertAlignment(int v) {
            values.put("PrivacyAlertAlignment", v);
            return this;
        }

        public Builder setPrivacyAlertBefore(String v) {
            values.put("PrivacyAlertBefore", v);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v) {
            values.put("PrivacyAlertBtnBackgroundImgDrawable", v);
            return this;
        }

        public Builder setPrivacyAlertBtnContent(String v) {
            values.put("PrivacyAlertBtnContent", v);
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int v) {
            values.put("PrivacyAlertBtnHeigth", v);
            return this;
        }

        public Builder setPrivacyAlertBtnHorizontalMargin(int v) {
            values.put("PrivacyAlertBtnHorizontalMargin", v);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int v) {
            values.put("PrivacyAlertBtnTextColor", v);
            return this;
        }

        public Builder setPrivacyAlertBtnTextSize(int v) {
            values.put("PrivacyAlertBtnTextSize", v);
            return this;
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int v) {
            values.put("PrivacyAlertBtnVerticalMargin", v);
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int v) {
            values.put("PrivacyAlertBtnWidth", v);
            return this;
        }

        public Builder setPrivacyAlertCloseImagDrawable(Drawable v) {
            values.put("PrivacyAlertCloseImagDrawable", v);
            return this;
        }

        public Builder setPrivacyAlertCloseImgHeight(int v) {
            values.put("PrivacyAlertCloseImgHeight", v);
            return this;
        }

        public Builder setPrivacyAlertCloseImgWidth(int v) {
            values.put("PrivacyAlertCloseImgWidth", v);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int v) {
            values.put("PrivacyAlertContentHorizontalMargin", v);
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int v) {
            values.put("PrivacyAlertContentTextSize", v);
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int v) {
            values.put("PrivacyAlertContentVerticalMargin", v);
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] v) {
            values.put("PrivacyAlertCornerRadiusArray", v);
            return this;
        }

        public Builder setPrivacyAlertEntryAnimation(String v) {
            values.put("PrivacyAlertEntryAnimation", v);
            return this;
        }

        public Builder setPrivacyAlertExitAnimation(String v) {
            values.put("PrivacyAlertExitAnimation", v);
            return this;
        }

        public Builder setPrivacyAlertHeight(int v) {
            values.put("PrivacyAlertHeight", v);
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) {
            values.put("PrivacyAlertIsNeedAutoLogin", v);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean v) {
            values.put("PrivacyAlertIsNeedShow", v);
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float v) {
            values.put("PrivacyAlertMaskAlpha", v);
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean v) {
            values.put("PrivacyAlertMaskIsNeedShow", v);
            return this;
        }

        public Builder setPrivacyAlertOneColor(int v) {
            values.put("PrivacyAlertOneColor", v);
            return this;
        }

        public Builder setPrivacyAlertOperatorColor(int v) {
            values.put("PrivacyAlertOperatorColor", v);
            return this;
        }

        public Builder setPrivacyAlertTitleAlignment(int v) {
            values.put("PrivacyAlertTitleAlignment", v);
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int v) {
            values.put("PrivacyAlertTitleColor", v);
            return this;
        }

        public Builder setPrivacyAlertTitleContent(String v) {
            values.put("PrivacyAlertTitleContent", v);
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int v) {
            values.put("PrivacyAlertTitleTextSize", v);
            return this;
        }

        public Builder setPrivacyAlertTwoColor(int v) {
            values.put("PrivacyAlertTwoColor", v);
            return this;
        }

        public Builder setPrivacyAlertWidth(int v) {
            values.put("PrivacyAlertWidth", v);
            return this;
        }

        public Builder setPrivacyBefore(String v) {
            values.put("PrivacyBefore", v);
            return this;
        }

        public Builder setPrivacyConectTexts(String[] v) {
            values.put("PrivacyConectTexts", v);
            return this;
        }

        public Builder setPrivacyMargin(int v) {
            values.put("PrivacyMargin", v);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int v) {
            values.put("PrivacyOffsetY_B", v);
            return this;
        }

        public Builder setPrivacyOperatorIndex(int v) {
            values.put("PrivacyOperatorIndex", v);
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            values.put("PrivacyState", v);
            return this;
        }

        public Builder setPrivacyTextSize(int v) {
            values.put("PrivacyTextSize", v);
            return this;
        }

        public Builder setProtocolAction(String v) {
            values.put("ProtocolAction", v);
            return this;
        }

        public Builder setProtocolGravity(int v) {
            values.put("ProtocolGravity", v);
            return this;
        }

        public Builder setProtocolLayoutGravity(int v) {
            values.put("ProtocolLayoutGravity", v);
            return this;
        }

        public Builder setSloganOffsetY_B(int v) {
            values.put("SloganOffsetY_B", v);
            return this;
        }

        public Builder setSloganText(String v) {
            values.put("SloganText", v);
            return this;
        }

        public Builder setSloganTextColor(int v) {
            values.put("SloganTextColor", v);
            return this;
        }

        public Builder setSloganTextSizeDp(int v) {
            values.put("SloganTextSizeDp", v);
            return this;
        }

        public Builder setStatusBarColor(int v) {
            values.put("StatusBarColor", v);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v) {
            values.put("SwitchAccHidden", v);
            return this;
        }

        public Builder setTapPrivacyAlertMaskCloseAlert(boolean v) {
            values.put("TapPrivacyAlertMaskCloseAlert", v);
            return this;
        }

        public Builder setUncheckedImgPath(String v) {
            values.put("UncheckedImgPath", v);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v) {
            values.put("VendorPrivacyPrefix", v);
            return this;
        }

        public Builder setVendorPrivacySuffix(String v) {
            values.put("VendorPrivacySuffix", v);
            return this;
        }

        public Builder setWebViewStatusBarColor(int v) {
            values.put("WebViewStatusBarColor", v);
            return this;
        }

        public AuthUIConfig create() {
            // The builder's map is copied, so setters called after create() do not change a config
            // that was already built.
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
