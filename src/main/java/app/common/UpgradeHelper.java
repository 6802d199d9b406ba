/*
 * Checks the server app config for an upgrade, then either shows an upgrade dialog or lets the
 * caller continue. requestConfig fetches the config, stores it on App and passes it to
 * handleConfig. handleConfig shows the dialog when an upgrade URL is present and otherwise invokes
 * the pass callback at once. The refresh flag controls the rest: it enables a retry dialog when
 * the request fails, makes dismissing the upgrade dialog invoke the callback, and is passed on to
 * UpgradeCallback for the download. With refresh false, a failed request ends silently and the
 * callback is never invoked.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog2.AppDialogs;
import app.ui.DialogBuilder;
import app.ui.util.DimenUtil;

import com.welledor.huanhuan.App;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.data.APPConfig;
import com.welledor.onehttp.OneHttpClient;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import styles.ResourceStyles;

import updateinfo.FragmentManagerCompat;

import updater.UpdateManager;

import updateres.ResourceIds;

/**
 * 应用升级辅助工具类
 */
public final class UpgradeHelper {

    /** 单例实例 */
    public static final UpgradeHelper INSTANCE = new UpgradeHelper();

    /**
     * 检查应用更新
     * @param activity 当前 Activity
     * @param refresh 为 true 时请求失败弹出重试对话框，关闭升级对话框后继续回调
     * @param callBack 回调函数
     */
    public static void checkUpdate(
        Activity activity, 
        boolean refresh, 
        kotlin.jvm.functions.Function0 callBack
    ) {
        // Behaves exactly like requestConfig called with the same three arguments.
        requestConfig(activity, refresh, callBack);
    }

    /**
     * 请求应用配置
     * @param activity 当前 Activity
     * @param refresh 为 true 时请求失败弹出重试对话框
     * @param onPassCallBack 回调函数
     */
    public static void requestConfig(Activity activity, boolean refresh, kotlin.jvm.functions.Function0 onPassCallBack) {

        OneHttpClient.Companion.getInstance().fetchAppConfig(
            new Pair[]{},
            // 成功回调
            data -> {
                // 保存配置到 App 单例
                App.Companion.getInstance().setConfig((APPConfig) data);
                // 处理升级配置
                handleConfig((APPConfig) data, activity, refresh, onPassCallBack);
                // The config is stored on App before handleConfig runs, so it is available whether
                // or not a dialog follows.
                return Unit.INSTANCE;
            },
            // 错误回调
            data -> {
                // Without refresh, a failure neither retries nor calls onPassCallBack.
                if (refresh) {
                    // The confirm lambda of this dialog runs onDialogConfirm, which starts a fresh
                    // request. The other arguments are the positional texts, sizes, colors and
                    // flags that AppDialogs takes.
                    AppDialogs.INSTANCE.showConfirmDialog(
                        activity,
                        "网络连接失败",
                        16.0f,
                        true,
                        "是否重试",
                        14.0f,
                        true,
                        "",
                        0xFF904ABA,
                        null,
                        "重试",
                        0xFFFFFFFF,
                        null,
                        "",
                        false,
                        false,
                        (dialog, builder) -> onDialogConfirm(activity, refresh, onPassCallBack, (Dialog) dialog, (DialogBuilder) builder)
                    );
                }
                return Unit.INSTANCE;
            }
        );
    }

    /**
     * 对话框确认回调
     * @param activity 当前 Activity
     * @param refresh 为 true 时请求失败弹出重试对话框
     * @param onPassCallBack 回调函数
     * @param dialog 对话框实例
     * @param builder 对话框构建器
     * @return Unit
     */
    private static Unit onDialogConfirm(
        Activity activity, 
        boolean refresh, 
        kotlin.jvm.functions.Function0 onPassCallBack, 
        Dialog dialog, 
        DialogBuilder builder
    ) {
        // Each retry is a complete new request. Another failure shows another retry dialog, so
        // retries repeat until a request succeeds.
        requestConfig(activity, refresh, onPassCallBack);
        return Unit.INSTANCE;
    }

    /**
     * 处理应用配置
     * @param config 应用配置对象
     * @param activity 当前 Activity
     * @param refresh 为 true 时关闭升级对话框后继续回调
     * @param onPassCallBack 回调函数
     */
    public static void handleConfig(
        APPConfig config, 
        Activity activity, 
        boolean refresh, 
        kotlin.jvm.functions.Function0 onPassCallBack
    ) {
        // A null activity, or a null or empty upgrade URL, skips the dialog and continues the
        // caller's flow immediately.
        if (activity != null && !TextUtils.isEmpty(config.getUpgrade_url())) {
            // forceUpdate is true only when is_upgrade equals Boolean.TRUE; a null value counts
            // the same as false.
            showUpgradeDialog(
                config.getUpgrade_description(), 
                config.getUpgrade_url(), 
                Intrinsics.areEqual(config.is_upgrade(), Boolean.TRUE),
                activity, 
                onPassCallBack, 
                refresh
            );
        } else {
            onPassCallBack.invoke();
        }
    }

    /**
     * 显示升级对话框
     * @param desc 升级描述
     * @param url 升级下载地址
     * @param forceUpdate 是否强制更新
     * @param activity 当前 Activity
     * @param onPassCallBack 回调函数
     * @param refresh 为 true 时关闭升级对话框后继续回调
     */
    public static void showUpgradeDialog(
        String desc, 
        String url, 
        boolean forceUpdate, 
        Activity activity, 
        kotlin.jvm.functions.Function0 onPassCallBack, 
        boolean refresh
    ) {
        try {
            // A null description or URL becomes an empty string. A forced update gets a cancel
            // listener that does nothing, while an optional one gets none. Dismissing the dialog
            // routes through onDialogDismiss.
            UpdateManager.getInstance()
                .newTask(
                    FragmentManagerCompat.create()
                        .setTitle("发现新版本")
                        .setContent(desc == null ? "" : desc)
                        .setUrl(url == null ? "" : url)
                )
                .setDialogCreator((context, info) -> createUpdateDialog(forceUpdate, context, info))
                .setOnCancelListener(forceUpdate ? () -> doNothing() : null)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(() -> onDialogDismiss(refresh, onPassCallBack))
                .setDownloadCallback(new UpgradeCallback(refresh))
                .setShowProgress(false)
                .setAutoInstall(true)
                .show(activity);
        } catch (Exception e) {
            // If building or showing the task throws, a toast is shown and the caller continues as
            // if there were no upgrade.
            Toast.makeText(
                activity,
                "版本更新失败，请联系客服邮箱或官方QQ群",
                Toast.LENGTH_SHORT
            ).show();
            // Continues the caller's flow even when refresh is false, unlike a dialog dismiss.
            onPassCallBack.invoke();
        }
    }

    /**
     * 对话框关闭回调
     * @param refresh 为 true 时继续回调
     * @param onPassCallBack 回调函数
     * @return Unit
     */
    private static Unit onDialogDismiss(
        boolean refresh, 
        kotlin.jvm.functions.Function0 onPassCallBack
    ) {
        // With refresh false, closing the upgrade dialog does not continue the caller's flow.
        if (refresh) {
            onPassCallBack.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * 创建升级对话框
     * @param forceUpdate 是否强制更新
     * @param context 上下文
     * @param info 升级信息
     * @return 升级对话框实例
     */
    private static final Dialog createUpdateDialog(
        boolean forceUpdate, 
        Context context, 
        FragmentManagerCompat info
    ) {
        // Supplies the dialog that the update task shows, filled from the task's title and
        // content.
        Dialog dialog = new Dialog(context, ResourceStyles.c);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.V);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(null);
            window.setGravity(17);
            // A forced-update dialog cannot be dismissed by the back key or by touching outside
            // it.
            dialog.setCancelable(!forceUpdate);
            dialog.setCanceledOnTouchOutside(!forceUpdate);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // The width is the screen width minus dpToPx(32). For example, a 1080 px screen
                // with dpToPx(32) = 96 gives 984 px.
                layoutParams.width = ScreenUtils.getScreenWidth() - DimenUtil.INSTANCE.dpToPx(32.0f);
                layoutParams.height = -2;
            }
            // The attributes are written back so that the width and height changes take effect.
            window.setAttributes(layoutParams);
        }
        ((TextView) dialog.findViewById(R.id.Ha)).setText(info.getTitle());
        ((TextView) dialog.findViewById(R.id.f7)).setText(info.getContent());
        ((TextView) dialog.findViewById(R.id.f7)).setMovementMethod(ScrollingMovementMethod.getInstance());

        ((TextView) dialog.findViewById(ResourceIds.c)).setVisibility(
            forceUpdate ? View.GONE : View.VISIBLE
        );
        // The content text view was given a scrolling movement method, so a long description
        // scrolls inside the dialog.
        return dialog;
    }

    /**
     * 空操作方法
     */
    private static final void doNothing() {
    }
}
