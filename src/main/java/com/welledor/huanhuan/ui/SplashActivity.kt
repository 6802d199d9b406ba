/*
 * Runs the launch sequence: it hides the system bars, fades in the top bar over one second, and
 * then moves through startup by chained callbacks. If isLoggedIn is false, requestUser first
 * fetches and saves a user, retrying through a dialog on error; both branches then reach
 * checkPrivacyPolicy. That check waits for the update helper's callback and shows the privacy
 * dialog while the DEFAULT_PRIVACY_AGREED preference is false. initSdksAndLogin then starts
 * analytics, push, OAID, config and one-click login work. It ends by opening the login agreement,
 * or by loading the cached user and moving to MainActivity with any deep link.
 */
package com.welledor.huanhuan.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.common.AppHelper
import app.common.SpUtils as AppPreferences
import app.common.LinkTextHelper
import app.common.OneClickLogin
import app.common.ScreenUtils
import app.common.UpgradeHelper
import app.databinding.ItemHeaderBinding
import app.databinding.PrivacyDialogBinding
import app.dialog2.AppDialogs
import app.push.PushManager
import app.ui.BindingActivity
import app.ui.DialogBuilder
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.StringResources
import com.mob.MobSDK
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.onehttp.OneHttpClient
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils

class SplashActivity : BindingActivity<ItemHeaderBinding>(com.welledor.huanhuan.R.layout.d) {

    /**
     * With decor fitting off, the layout draws behind the system bars; after hiding them, the
     * swipe behavior lets the bars show for a moment without ending immersive mode.
     */
    override fun initView() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, binding.bottomBar)
        controller.hide(WindowInsetsCompat.Type.systemBars()) // 隐藏状态栏和导航栏
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // 渐显动画
        binding.topBar.alpha = 0f
        // The end of this fade is the only point in this class where the startup chain begins, so
        // nothing proceeds until the one-second animation completes.
        binding.topBar.animate()
            .alpha(1f)
            .setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (App.getInstance().isLoggedIn()) {
                        checkPrivacyPolicy()
                    } else {
                        requestUser()
                    }

                }
            })

    }


    private fun requestUser() {
        // On error the confirm button calls requestUser again, with no attempt counter, so the
        // splash stays in this loop until a request succeeds.
        OneHttpClient.getInstance().postRequest(onCompleted = { user ->
            App.getInstance().saveUser(user)
            checkPrivacyPolicy()
        }, onError = {
            AppDialogs.showConfirmDialog(
                activity = this@SplashActivity,
                content = "网络连接失败",
                title = "是否重试",
                titleSize = 14f,
                confirmText = "重试",
                callback = { dialog, builder ->
                    requestUser()
                }
            )
        })
    }

    // 检查隐私协议
    private fun checkPrivacyPolicy() {
        // The privacy check is passed as the callback to UpgradeHelper.checkUpdate, so it runs
        // only when that helper invokes the block.
        UpgradeHelper.checkUpdate(this, true) {
            val b = AppPreferences.getInstance()
                .getBoolean("DEFAULT_PRIVACY_AGREED")
            // On a first launch the flag is false and the dialog appears; agreeing stores true, so
            // later launches go straight to initSdksAndLogin.
            if (!b) {
                showPrivacyDialog(
                    App.getInstance().getConfig()?.user_agreement ?: "",
                    App.getInstance().getConfig()?.privacy_agreement ?: ""
                ) {
                    // 用户点击确定，直接进入 APP
                    initSdksAndLogin()
                }
            } else {
                // 用户已阅读隐私协议，直接进入 APP
                initSdksAndLogin()
            }
        }
    }

    private fun initSdksAndLogin() {
        // 提交隐私政策授权结果
        UMConfigure.submitPolicyGrantResult(this.applicationContext, true)
        // In the main process Umeng is initialized on a new background thread; in any other
        // process initUmeng runs on the current thread.
        if (UMUtils.isMainProgress(this)) {
            Thread {
                initAppAsync()
            }.start()
        } else {
            App.getInstance().initUmeng()
        }

        if (PushManager.isSupported()) {
            PushManager.initPush(this)
        }


        com.mob.MobSDK.submitPolicyGrantResult(true)

        // The OAID arrives through this callback, and saveOaid stores it under the "OAID"
        // preference key.
        UMConfigure.getOaid(this) { oaid ->
            saveOaid(oaid)
        }
        App.getInstance().reportMachineInfo()
        App.getInstance().refreshConfig()
        // 初始化一键登录
        OneClickLogin.initOneClickLogin(this)
        OneClickLogin.setAuthListeners()

        MobclickAgent.onEvent(
            this, "login_once_prepare", mapOf(
                "machineInfo" to AppHelper.getDeviceInfoJson(this)
            )
        )

        // The login state is checked again here: without a logged-in user the splash closes and
        // the one-click login agreement opens, and the return skips the cached login below.
        if (App.getInstance().isLoggedIn().not()) {
            finish()
            OneClickLogin.openAgreement(this)
            return
        }

        // 缓存登录
        OneHttpClient.getInstance().postRequestSuccess(
            onCompleted = { user ->
                navigateToMain(user)
            })
    }

    private fun showPrivacyDialog(
        userAgreement: String,
        privacy: String,
        callback: () -> Unit
    ) {
        // The dialog cannot be cancelled, is 32dp narrower than the screen, and uses window
        // animation resource 0.
        DialogBuilder(
            this, R.layout.O, object :
                DialogBuilder.ViewCallback<PrivacyDialogBinding> {
                override fun onViewCreated(
                    view: PrivacyDialogBinding,
                    dialog: Dialog
                ) {
                    // The tip text is built by appends in this order: x0, the clickable v0 link, a
                    // separator, the clickable w0 link, then y0. Reordering the calls changes the
                    // sentence shown.
                    view.tvTips.append(
                        StringResources.getActivityString(
                            this@SplashActivity,
                            R.string.x0
                        )
                    );

                    // 添加可点击文本
                    LinkTextHelper.appendClickableText(
                        view.tvTips,
                        StringResources.getActivityString(
                            this@SplashActivity,
                            R.string.v0
                        ),
                        0xFF904ABA.toInt(),
                        {
                            openUserAgreement(this@SplashActivity, userAgreement)
                        })

                    view.tvTips.append("、")
                    LinkTextHelper.appendClickableText(
                        view.tvTips,
                        StringResources.getActivityString(
                            this@SplashActivity,
                            R.string.w0
                        ),
                        0xFF904ABA.toInt(),
                        {
                            openPrivacyPolicy(this@SplashActivity, privacy)
                        })

                    view.tvTips.append(
                        StringResources.getActivityString(
                            this@SplashActivity,
                            R.string.y0
                        )
                    );


                    // The flag is written before callback runs, so the agreement is already
                    // recorded when SDK initialization starts.
                    view.btnAgree.setOnClickListener {
                        dialog.dismiss()
                        AppPreferences.getInstance()
                            .putBoolean("DEFAULT_PRIVACY_AGREED", true)
                        callback.invoke()
                    }

                    // Declining stores no flag, so this dialog appears again on the next launch.
                    view.btnDisagree.setOnClickListener {
                        dialog.dismiss()
                        App.getInstance().scheduleExit()
                    }
                }
            })
            .setCancelable(false)
            .setWidth(
                ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(
                    32f
                )
            )
            .setWindowAnimations(
                0
            ).showDelayed(
            )
    }

    private fun openUserAgreement(context: Activity, userAgree: String) {
        // The fixed query "?isZoom=1" is appended straight after the URL text; an empty agreement
        // URL gives just "?isZoom=1".
        Navigator.openWebUrl(context, "$userAgree?isZoom=1")
    }

    private fun openPrivacyPolicy(context: Activity, privacyUrl: String) {
        Navigator.openWebUrl(context, "$privacyUrl?isZoom=1")
    }


    override fun onBackPressed() {
        // 禁用返回键
    }


    /**
     * This runs on the thread started in initSdksAndLogin when the process is the main one.
     */
    private fun initAppAsync() {
        App.getInstance().initUmeng()
    }

    private fun saveOaid(oaid: String) {
        AppPreferences.getInstance().putString("OAID", oaid)
    }

    private fun navigateToMain(user: User) {
        App.getInstance().saveUser(user)
        App.getInstance().loginCachedUser()
        val intent = Intent(this, MainActivity::class.java)
        // Any launching URI is carried over first, and a non-blank "action" extra then replaces
        // it. If "action" is missing or blank, the original data stays.
        intent.data = this.intent.data
        if (this.intent.extras?.getString("action")
                .isNullOrBlank()
                .not()
        ) {
            intent.data =
                Uri.parse(this.intent.extras?.getString("action"))
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the AndroidX splash screen API
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent means navigateToMain reads this.intent and so forwards the latest
        // deep link and extras, not the ones from the first launch.
        setIntent(intent)
    }
}
