/*
 * Opens the review page of an installed app store for this app, or reports whether a particular
 * store is installed at a minimum version. In both cases the target is chosen by version codes
 * read from PackageManager.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * 应用市场辅助类
 * 提供与应用商店交互的相关功能
 */
public final class AppMarketHelper {
    
    /** 单例实例 */
    public static final AppMarketHelper INSTANCE = new AppMarketHelper();

    /**
     * 打开指定应用商店的评论页面
     * @param activity 当前 Activity
     * @return 是否成功打开评论页面
     */
    public static boolean openCommentPage(Activity activity) {
        // Both stores receive the same URI, built from this app's own package name.
        String schemaUrl = "oaps://mk/developer/comment?pkg=" + activity.getPackageName();
        // Stores are checked in order. The second is tried only when the first is missing or below
        // 84000, because getVersionCode returns -1 for a package that is not installed.
        if (getVersionCode(activity, "com.heytap.market") >= 84000L) {
            Uri uri = Uri.parse(schemaUrl);
            return openInStore(activity, uri, "com.heytap.market");
        } else if (getVersionCode(activity, "com.oppo.market") >= 84000L) {
                Uri uri = Uri.parse(schemaUrl);
                return openInStore(activity, uri, "com.oppo.market");
        } else {
            // Returns false when neither store meets the threshold, without starting any activity.
            return false;
        }
    }

    /**
     * 检查应用商店是否可用
     * @param activity 当前 Activity
     * @return 应用商店是否可用
     */
    public static boolean isAppStoreAvailable(Activity activity) {
        // True only when the installed version code is 5020 or higher. A missing package gives -1
        // and therefore false.
        return getVersionCode(activity, "com.bbk.appstore") >= 5020L;
    }

    /**
     * 在应用商店中打开指定 URI
     * @param activity 当前 Activity
     * @param uri 要打开的 URI
     * @param packageName 应用商店包名
     * @return 是否成功打开
     */
    public static boolean openInStore(Activity activity, Uri uri, String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage(packageName);
            intent.setData(uri);
            // Uses request code 100. Any exception, such as no activity in that package handling
            // the URI, is printed and reported as false.
            activity.startActivityForResult(intent, 100);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取应用版本号
     * @param activity 当前 Activity
     * @param packageName 应用包名
     * @return 应用版本号，未安装时返回 -1
     */
    public static long getVersionCode(Activity activity, String packageName) {
        // Stays -1 when the package is not installed.
        long longVersionCode = -1;
        try {
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                // getLongVersionCode exists from API 28 onward. Older devices fall back to the int
                // versionCode field.
                if (Build.VERSION.SDK_INT >= 28) {
                    longVersionCode = packageInfo.getLongVersionCode();
                } else {
                    longVersionCode = packageInfo.versionCode;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return longVersionCode;
    }
}
