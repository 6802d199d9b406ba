/*
 * Collects stateless helpers on a singleton object: reading the installed package's version code
 * and name, gating an action behind runtime permissions with an explanatory dialog, building a
 * device-info JSON string, opening a store page with a web fallback, and copying text to the
 * clipboard. getDeviceInfoJson combines getVersionName, getVersionCode and getAppChannel with
 * device, network and stored preference values. checkPermission either runs its callback at once
 * or takes the user through a dialog, then the system request, and after a permanent denial to the
 * app's settings screen. The functions at the end forward to these under other names.
 */
package com.welledor.huanhuan.utils

import app.common.SpUtils as SharedPrefs
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.onehttp.OneHttpManager
import channel.ChannelUtils as ChannelUtil
import app.databinding.DialogShareBinding
import permissions.dispatcher.ktx.constructPermissionsRequest
import app.common.AppMarketHelper as AppMarketUtil
import app.common.DeviceInfo as DeviceUtil
import app.common.DeviceBrand.Companion as RomUtil
import app.common.NetworkUtils as NetworkUtil
import app.common.ScreenUtils as ScreenUtil
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ToastUtil

/**
 * 常用工具类
 */
object CommonUtils {

    /**
     *  获取版本号
     */
    @JvmStatic
    fun getVersionCode(): Int {
        // Looks up the app's own package through the App singleton's context, so no caller context
        // is needed; a lookup failure prints the stack trace and yields 0, and a null package info
        // also falls back to 0.
        return try {
            val packageManager: PackageManager = App.app().getPackageManager()
            val packageInfo = packageManager.getPackageInfo(App.app().getPackageName(), 16384)
            packageInfo?.versionCode ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     *  获取应用版本名称
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        // Uses the caller's context; if the package can't be found, the stack trace is printed and
        // an empty string is returned.
        return try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_CONFIGURATIONS
            )
            if (packageInfo != null) packageInfo.versionName else ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 检查权限
     */
    fun checkPermission(
        activity: FragmentActivity?,
        tips: String,
        onGrantedCallBack: () -> Unit,
        vararg permissions: String
    ) {
        // 是否都授权了
        var isGrant = true
        // Every permission is checked even after one fails, so the loop only decides whether all
        // are granted; with no permissions passed, isGrant stays true and the callback runs
        // straight away.
        for (permission in permissions) {
            // Checks against OneHttpManager.context rather than the activity, so this step does
            // not depend on activity being non-null.
            val checkPermission = ContextCompat.checkSelfPermission(
                OneHttpManager.context, permission
            )
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                isGrant = false
            }
        }

        if (isGrant) {
            onGrantedCallBack.invoke()
        } else {
            // When anything is missing, a centered dialog shows tips first, and the system request
            // starts only after the user taps confirm; the dialog is the screen width less 32dp.
            BaseDialog(activity, R.layout.dialog_share,
                object : BaseDialog.OnCreateViewListener<DialogShareBinding> {
                    override fun onViewCreated(
                        dialogBinding: DialogShareBinding,
                        dialog: Dialog
                    ) {
                        // Reuses the share-dialog layout with its subtitle and icon removed; the
                        // title is INVISIBLE rather than GONE, so it still keeps its space above
                        // the message.
                        dialogBinding.titleView.visibility = View.INVISIBLE
                        dialogBinding.subtitleView.visibility = View.GONE
                        dialogBinding.messageView.text = tips
                        dialogBinding.iconView.visibility = View.GONE
                        val confirmButton = dialogBinding.confirmButton
                        confirmButton.text = activity?.getString(R.string.q0)
                        confirmButton.setOnClickListener {
                            // The dialog is dismissed before the request starts; with a null
                            // activity the tap only closes the dialog and nothing is requested.
                            dialog.dismiss()
                            if (activity != null) {
                                // A rationale proceeds straight to the request without extra UI,
                                // and a denial does nothing. A permanent denial sends the user to
                                // this app's details page in system settings. The callback runs
                                // only when the library reports the requested permissions granted.
                                activity.constructPermissionsRequest(
                                    *permissions,
                                    onShowRationale = { it.proceed() /* 等待对话框完成并重新请求 */ },
                                    onPermissionDenied = {}, // 被拒绝时的动作
                                    onNeverAskAgain = {
                                        try {
                                            ToastUtil.showToast(this, activity.getString(R.string.F2));
                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            val uri: Uri = Uri.fromParts("package", activity.getPackageName(), null);
                                            intent.setData(uri);
                                            activity.startActivity(intent);
                                        } catch (exception: Exception) {
                                            // If the settings screen can't be opened, a different
                                            // toast is shown instead.
                                            ToastUtil.showToast(this, activity.getString(R.string.G2));
                                        }
                                    }, // 永久拒绝时的动作
                                    requiresPermission = { onGrantedCallBack.invoke() } // 权限已授予
                                ).launch()
                            }
                        }
                    }
                }).setGravity(Gravity.CENTER).setWindowAnimations(0)
                .setWidth(ScreenUtil.screenWidth() - DimenUtils.dp(32f)).setCancelable(true).show()
        }
    }

    /**
     * 获取App渠道信息
     */
    fun getAppChannel(context: Context): String {
       // Falls back to "official" when ChannelUtil returns no channel.
       return ChannelUtil.getChannel(context) ?: "official"
    }

    /**
     * 获取设备信息Json
     */
    fun getDeviceInfoJson(context: Context): String {
        // Example: with DEFAULT_PRIVACY_AGREED unset or false, the map holds nine keys; once it is
        // true, imei, oaid and deviceId are added for twelve.
        val pairs = mutableMapOf<String, Any?>()
        pairs["appVersion"] = getVersionName(context)
        pairs["appBuild"] = getVersionCode()
        pairs["appChannel"] = getAppChannel(context)
        // osName and osVersion use the same DeviceUtil.isHarmonyOs() check; when it is true,
        // osVersion comes from Build.DISPLAY instead of the SDK version.
        pairs["osName"] = if (DeviceUtil.isHarmonyOs()) "HarmonyOS" else "Android"
        pairs["osVersion"] = if (DeviceUtil.isHarmonyOs()) Build.DISPLAY else DeviceUtil.sdkVersion
        pairs["deviceBrand"] = DeviceUtil.brand
        pairs["deviceModel"] = DeviceUtil.model
        pairs["netType"] = NetworkUtil.getNetType(context)
        pairs["webUA"] = SharedPrefs.getInstance().getString("WEBVIEW_UA", "")
        val map = pairs.toMutableMap()
        // Device identifiers are added only after the stored privacy flag is true.
        if (SharedPrefs.getInstance().getBoolean("DEFAULT_PRIVACY_AGREED")) {
            var imei = ""
            val checkPermission = ContextCompat.checkSelfPermission(
                OneHttpManager.context, Manifest.permission.READ_PHONE_STATE
            )
            // imei stays an empty string unless READ_PHONE_STATE is granted and DeviceUtil.imei is
            // non-empty, so the key is always present in this branch.
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                imei = if (DeviceUtil.imei
                        ?.isNotEmpty() == true
                ) DeviceUtil.imei!! else imei
            }
            map["imei"] = imei
            map["oaid"] = SharedPrefs.getInstance().getString("OAID")
            map["deviceId"] = DeviceUtil.deviceId
        }
        // Gson with default settings drops map entries whose value is null, so a missing OAID or
        // deviceId is left out of the JSON rather than written as null.
        return Gson().toJson(map)
    }

    /**
     * 打开应用商店
     * @param activity 页面对象
     */
    fun openAppMarket(activity: Activity, packageName: String) {
        try {
            val url = "market://details?id=${packageName}&th_name=need_comment"
            val intent = Intent(Intent.ACTION_VIEW)
            // When this check is true, the market URI built above is not used: AppMarketUtil opens
            // its comment page and the method returns.
            if (DeviceUtil.isHarmonyOs()) {
                AppMarketUtil.openCommentPage(activity)
                return
            }
            // Pins the intent to one store package only when RomUtil.isVivo() and that store's
            // availability check both pass; otherwise any app that handles the market scheme may
            // answer.
            if (RomUtil.isVivo() && AppMarketUtil.isAppStoreAvailable(activity)) {
                intent.setPackage("com.bbk.appstore")
            }
            intent.setData(Uri.parse(url))
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any failure above, for example no activity resolving the market URI, shows a toast
            // and opens the package's page on a web store over https instead.
            e.printStackTrace()
            Toast.makeText(activity, activity.getString(R.string.E2), Toast.LENGTH_SHORT).show()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://sj.qq.com/appdetail/${packageName}"))
            activity.startActivity(intent)
        }
    }

    /**
     * 复制内容到剪切板
     */
    fun copyToClipboard(content: String?) {
        try {
            val clipboardManager = App.app().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip has a null label. The toast comes only after setPrimaryClip returns, so if
            // an exception is thrown, no toast is shown and the exception is only printed.
            val clipData: ClipData = ClipData.newPlainText(null as CharSequence?, content) ?: return
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(App.app(), App.app().getString(R.string.R2), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // checkPermission and copyToClipboard under the other names the callers use.
    fun requestPermission(activity: FragmentActivity?, tips: String, onGrantedCallBack: () -> Unit, vararg permissions: String) =
        checkPermission(activity, tips, onGrantedCallBack, *permissions)
    fun copyText(content: String?) = copyToClipboard(content)
    /**
     * Shows the permission dialog with empty tips text, because this variant takes no tips
     * parameter.
     */
    fun requestPermissions(activity: FragmentActivity?, onGrantedCallBack: () -> Unit, vararg permissions: String) =
        checkPermission(activity, "", onGrantedCallBack, *permissions)
}
