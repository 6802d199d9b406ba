/*
 * Checks for an app update. It fetches the app config, stores it in App.instance.config and, when
 * an upgrade URL is present, shows an update dialog through updater.UpdateManager. The calls run
 * checkAppVersion, then getAppVersion, then checkUpgrade, then showUpgradeDialog. is_upgrade
 * decides whether the dialog can be dismissed. The caller's isForce flag becomes passCallback,
 * which decides whether the callback runs when the dialog closes and whether updateTime is reset
 * after a download. With no URL or no activity, the callback runs at once.
 */
package com.welledor.huanhuan.utils

import app.common.ScreenUtils as ScreenUtil
import app.ui.util.DimenUtil as DimenUtils
import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.APPConfig
import com.welledor.onehttp.OneHttpClient
import styles.ResourceStyles
import java.io.File
import download.DownloadListener
import updateinfo.FragmentManagerCompat

object UpdateUtils {

    /**
     * isForce does not lock the dialog. It is passed on as passCallback, while locking comes from
     * the config's is_upgrade.
     */
    fun checkAppVersion(activity: Activity, isForce: Boolean, callBack: () -> Unit) {
        getAppVersion(activity, isForce, callBack)
    }

    private fun getAppVersion(activity: Activity?, isForce: Boolean, callBack: () -> Unit) {
        // Only onSuccess is supplied. If the version request fails, this code never calls
        // callBack.
        OneHttpClient.instance.fetchAppVersion(onSuccess = {
            App.instance.config = it
            checkUpgrade(it, activity, isForce, callBack)
        })
    }


    fun showUpgradeDialog(
        description: String?,
        url: String?,
        isAppForce: Boolean,
        activity: Activity?,
        onPassCallBack: () -> Unit,
        passCallback: Boolean
    ) {
        // Any Exception thrown while building or showing the task gives a toast and calls
        // onPassCallBack, whatever the value of passCallback.
        try {
            updater.UpdateManager.getInstance().newTask(
                FragmentManagerCompat.create()
                    .setTitle("发现新版本")
                    .setContent(description ?: "")
                    .setUrl(url ?: "")
            )
                .setDialogCreator { context, info ->
                    val dialog = Dialog(context, ResourceStyles.c)
                    dialog.window?.run {
                        setContentView(R.layout.dialog_update)
                        decorView.setPadding(0, 0, 0, 0)
                        setBackgroundDrawable(null)
                        setGravity(Gravity.CENTER)
                        // When isAppForce is true, neither the back key nor an outside touch can
                        // close the custom dialog.
                        dialog.setCancelable(!isAppForce)
                        dialog.setCanceledOnTouchOutside(!isAppForce)
                        attributes = attributes?.apply {
                            // The width is the full screen width less a 32f margin passed through
                            // DimenUtils.dp, and the height wraps the content.
                            width = ScreenUtil.getScreenWidth() - DimenUtils.dp(32f)
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    dialog.findViewById<TextView>(R.id.tv_update_title).text = info.getTitle()
                    dialog.findViewById<TextView>(R.id.tv_update_content).text = info.getContent()
                    dialog.findViewById<TextView>(R.id.tv_update_content).movementMethod = ScrollingMovementMethod.getInstance()
                    // The view with id ResourceIds.c is hidden for forced updates and shown
                    // otherwise.
                    dialog.findViewById<TextView>(updateres.ResourceIds.c).visibility = if (isAppForce) View.GONE else View.VISIBLE
                    dialog
                }
                .setOnCancelListener(if (isAppForce) ({ }) else null)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener {
                    // onPassCallBack runs on dismiss only when passCallback is true.
                    if (passCallback) onPassCallBack()
                }
                .setDownloadCallback(
                    object : DownloadListener {
                        override fun onStart() = Unit

                        override fun onProgress(progress: Int) = Unit

                        override fun onDownloaded(file: File) {
                            if (passCallback) {
                                // updateTime is set to 0 after a finished download, but only when
                                // passCallback is true.
                                App.instance.updateTime = 0
                            }
                        }
                    }
                )
                .setShowProgress(false)
                .setAutoInstall(true)
                .show(activity)
        } catch (e: Exception) {
            Toast.makeText(activity, "版本更新失败，请联系客服邮箱或官方QQ群", Toast.LENGTH_SHORT).show()
            onPassCallBack()
        }
    }

    fun checkUpgrade(APPConfig: APPConfig, activity: Activity?, isForce: Boolean, onPassCallBack: () -> Unit) {
        // A null activity or an empty upgrade_url skips the dialog and lets the caller continue at
        // once.
        if (activity == null || TextUtils.isEmpty(APPConfig.upgrade_url)) {
            onPassCallBack()
            return
        }
        // The comparison with true turns a null is_upgrade into false, so the update stays
        // optional.
        showUpgradeDialog(APPConfig.upgrade_description, APPConfig.upgrade_url, APPConfig.is_upgrade == true, activity, onPassCallBack, isForce)
    }

}
