// Stand-in for Umeng APM (com.umeng.umcrash.UMCrash; the served Umeng AARs cannot load here: VerifyError). Keeps the
// version reported with crashes; no crash report is sent.
package com.umeng.umcrash;

public final class UMCrash {
    private static String appVersion;
    private static String subVersion;
    private static String buildId;

    private UMCrash() {
    }

    public static void setAppVersion(String version, String sub, String build) {
        appVersion = version;
        subVersion = sub;
        buildId = build;
    }

    public static String getAppVersion() {
        return appVersion + "/" + subVersion + "/" + buildId;
    }
}
