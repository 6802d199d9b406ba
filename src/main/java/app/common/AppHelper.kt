/*
 * Gathers app-wide helpers that read package version data, gate work behind runtime permissions,
 * build a device-info JSON report, open an app store page and copy text to the clipboard. The
 * permission path first checks each requested permission. Only when one is missing does it show a
 * tips dialog whose button launches the system request, so the granted callback runs either at
 * once or after the user grants. The device report combines version data from this object with
 * values from DeviceInfo, NetworkUtils and SpUtils, and adds identifying fields only after a
 * stored privacy flag is set. Each helper handles its own failures with logs, toasts or fallbacks
 * rather than throwing to the caller.
 */
package app.common

import app.common.DeviceBrand.Companion as RomUtils
import app.common.ScreenUtils as ScreenMetrics
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import app.databinding.ItemBaseBinding2
import app.ui.DialogBuilder
import app.ui.util.DimenUtil
import app.ui.util.StringResources
import app.ui.util.ToastUtil
import channel.ChannelUtils
import com.google.gson.Gson
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.umeng.commonsdk.UMConfigure
import androidx.core.content.ContextCompat as PermissionCompat
import permissions.dispatcher.PermissionRequest as PermissionsRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

object AppHelper {

    /**
     * version code
     */
    @JvmStatic
    fun getVersionCode(): Int {
        // Reads from the application singleton rather than a passed context; if the package lookup
        // throws NameNotFoundException, the trace is printed and 0 is returned.
        var versionCode = 0
        val pm = App.instance().packageManager
        var pi: PackageInfo? = null
        try {
            pi = pm.getPackageInfo(App.instance().packageName, PackageManager.GET_CONFIGURATIONS)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (pi != null) {
            versionCode = pi.versionCode
        }
        return versionCode
    }

    /**
     * version name
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        // Does the same lookup as getVersionCode, but through the given context; when the lookup
        // fails the result is an empty string.
        val pm = context.packageManager
        var pi: PackageInfo? = null
        try {
            pi = pm.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        var versionName = ""
        if (pi != null) {
            versionName = pi.versionName
        }
        return versionName
    }

    /**
     * 请求动态权限
     */
    fun requestPermissions(
        activity: FragmentActivity?,
        tips: String,
        onGrantedCallBack: () -> Unit,
        vararg permissions: String
    ) {
        // granted ends false if any single permission is not yet granted; with an empty vararg the
        // loop never runs and the callback is invoked at once.
        var granted = true
        //查询权限
        for (s in permissions) {
            // The check uses AppConfig's context rather than the activity, so it still runs when
            // activity is null.
            if (PermissionCompat.checkSelfPermission(AppConfig.getContext(), s)
                != PackageManager.PERMISSION_GRANTED
            ) {
                granted = false
            }
        }
        if (granted) {
            onGrantedCallBack.invoke()
            return
        }
        // Missing permissions lead to a centered tips dialog as wide as the screen minus 32 dp;
        // for example, on a 1080 px screen where dpToPx(32f) gives 96, the width is 984 px.
        DialogBuilder(
            activity,
            R.layout.dialog_permission_tips,
            PermissionTipsBinder(tips, activity, permissions, onGrantedCallBack)
        ).setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenMetrics.getWidth() - DimenUtil.dpToPx(32f))
            .setCancelable(true).showDelayed()
    }

    /**
     * Holds the tips text, the activity, the permission list and the granted callback until the
     * dialog view exists and the user presses its button.
     */
    private class PermissionTipsBinder(
        private val tips: String,
        private val activity: FragmentActivity?,
        private val permissions: Array<out String>,
        private val onGrantedCallBack: () -> Unit
    ) :
        DialogBuilder.ViewCallback<ItemBaseBinding2> {

        override fun onViewCreated(dialogBinding: ItemBaseBinding2, dialog: Dialog) {
            // The shared layout is reused, so only appTextView and blockTextTwo carry content;
            // textView is INVISIBLE, which keeps its space, while the others are GONE.
            dialogBinding.textView.visibility = View.INVISIBLE
            dialogBinding.imageView.visibility = View.GONE
            dialogBinding.appTextView.text = tips
            dialogBinding.blockTextOne.visibility = View.GONE
            // With a null activity the button has no text, and a click only dismisses the dialog
            // because the request below needs the activity.
            dialogBinding.blockTextTwo.text = if (activity != null)
                StringResources.getActivityString(activity, R.string.permission_request_button) else null
            dialogBinding.blockTextTwo.setOnClickListener {
                // The tips dialog is closed before the system request starts, whatever the user
                // later answers.
                dialog.dismiss()
                //动态申请权限
                if (activity != null) {
                    // The rationale step proceeds immediately, so no second explanation is shown;
                    // a plain denial does nothing and the granted callback is not called.
                    activity.constructPermissionsRequest(
                        *permissions,
                        onShowRationale = { permissionsRequest: PermissionsRequest -> permissionsRequest.proceed() },
                        onPermissionDenied = {},
                        // 提示用户到设置页手动打开权限
                        onNeverAskAgain = fun() {
                            // Reached when the user chose never to be asked again: a toast points
                            // to settings and the app's own details page opens, and if starting it
                            // throws, a failure toast is shown instead.
                            try {
                                ToastUtil.toastShort(
                                    this,
                                    StringResources.getActivityString(activity, R.string.permission_open_settings_tip)
                                )
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package scheme together with this app's package name tells
                                // the details settings screen which app to show.
                                val uri = Uri.fromParts("package", activity.getPackageName(), null)
                                intent.data = uri
                                activity.startActivity(intent)
                            } catch (e: Exception) {
                                ToastUtil.toastShort(
                                    this,
                                    StringResources.getActivityString(activity, R.string.permission_open_settings_failed)
                                )
                            }
                        },
                        requiresPermission = { onGrantedCallBack.invoke() }
                    ).launch()
                }
            }
        }
    }

    fun getChannel(context: Context): String {
        // Falls back to "official" when ChannelUtils finds no channel.
        return ChannelUtils.getChannel(context) ?: "official"
    }

    fun getDeviceInfoJson(context: Context): String {
        // The map is serialized by Gson, which drops null values by default, so a key whose value
        // is null is left out of the JSON. osVersion is Build.DISPLAY text when isHarmonyOs is
        // true, otherwise the numeric SDK level, for example 29 on Android 10.
        val map = mutableMapOf<String, Any?>(
            "appVersion" to getVersionName(context),
            "appBuild" to getVersionCode(),
            "appChannel" to getChannel(context),
            "osName" to if (DeviceInfo.isHarmonyOs()) "HarmonyOS" else "Android",
            "osVersion" to if (DeviceInfo.isHarmonyOs()) Build.DISPLAY else DeviceInfo.sdkVersion,
            "deviceBrand" to DeviceInfo.brand,
            "deviceModel" to DeviceInfo.model,
            "netType" to NetworkUtils.getNetType(context),
            "webUA" to SpUtils.getInstance().getString("WEBVIEW_UA", ""),
            "umid" to UMConfigure.getUMIDString(context)
        )
        // Identifying fields are added only when the privacy agreement flag is stored as true;
        // otherwise the JSON has no imei, oaid or deviceId keys at all.
        if (SpUtils.getInstance().getBoolean("DEFAULT_PRIVACY_AGREED")) {
            // imei is an empty string unless READ_PHONE_STATE is granted, and DeviceInfo.imei is
            // itself empty on Android 10 and above.
            map["imei"] = if (PermissionCompat.checkSelfPermission(
                    AppConfig.getContext(),
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) if (DeviceInfo.imei.isNotEmpty()) DeviceInfo.imei else "" else ""
            map["oaid"] = SpUtils.getInstance().getString("OAID")
            map["deviceId"] = DeviceInfo.deviceId
        }
        return Gson().toJson(map)
    }

    /**
     * 跳转至指定应用商店
     *
     */
    fun openAppMarket(activity: Activity, packageName: String) {
        try {
            // The store URI adds a th_name=need_comment parameter after the package id.
            var storeUrl = "market://details?id=$packageName"
            storeUrl += "&th_name=need_comment"
            val intent = Intent(Intent.ACTION_VIEW)
            // On the first brand check the comment page is opened through AppMarketHelper and the
            // method returns. On the second, the intent is pinned to one store package only when
            // AppMarketHelper reports that store available; otherwise any handler of the URI may
            // take it.
            if (RomUtils.isHuawei()) {
                AppMarketHelper.openCommentPage(activity)
                return
            } else if (RomUtils.isVivo() && AppMarketHelper.isAppStoreAvailable(activity)) {
                intent.setPackage("com.bbk.appstore")
            }
            intent.data = Uri.parse(storeUrl)
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            // Any failure, including no app able to handle the market URI, shows a toast and then
            // opens a web page for the same package.
            e.printStackTrace()
            Toast.makeText(
                activity,
                StringResources.getActivityString(activity, R.string.market_open_failed),
                Toast.LENGTH_SHORT
            ).show()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://sj.qq.com/appdetail/$packageName")
            activity.startActivity(intent)
        }
    }

    /**
     * Uses the application context, so no activity is needed; the clip has no label, and if any
     * step throws, the exception is only logged and no toast is shown.
     */
    fun copyToClipboard(text: String?) {
        try {
            val clipboard =
                App.instance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, text) ?: return
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                App.instance(),
                App.instance().getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
