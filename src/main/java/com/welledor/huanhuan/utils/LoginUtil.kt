/*
 * Handles sign-in through two paths: the phone-number auth SDK's one-tap page, and WeChat
 * authorization through ShareSDK. Each path ends in a server call whose returned user is saved on
 * App.instance. configureOneLogin must run first, because it builds the token listener and stores
 * the helper in App.instance.authHelper, and the other methods that use the helper skip their work
 * without it. showLoginPage styles the SDK page, adds a custom view whose WeChat button is gated
 * by the checkbox state that handleUiEvent keeps in checked, and then requests a token. Successful
 * logins may continue into loadUserInfo, which refreshes and broadcasts the user, while logout
 * clears state and re-arms the listener.
 */
package com.welledor.huanhuan.utils

import app.common.SpUtils as SharedPrefs
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformDb
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.ui.LoginFragment
import com.welledor.onehttp.OneHttpClient
import app.common.BackgroundExecutor as DelayUtil
import app.common.ScreenUtils as ScreenUtil
import app.ui.util.Navigator as AppRouter
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ToastUtil
import app.databinding.ItemImageBaseBinding as RewardDialogBinding
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

object LoginUtil {
    /**
     * Holds the last privacy-checkbox state reported by the SDK page through handleUiEvent. It
     * starts false, so WeChat login is refused until the user ticks the box, and the object being
     * a singleton means it carries over between page shows.
     */
    private var checked = false


    /**
     * Built in configureOneLogin and handed to the SDK again by setupAuthListeners; it stays null
     * until configureOneLogin runs.
     */
    private var authListener: TokenResultListener? = null

    /**
     * Asks ShareSDK whether the WeChat client is usable and, only if so, starts authorization. The
     * callback later gets true with the platform's stored account data, or false with null on
     * cancel or error.
     */
    fun checkClientAndAuthorize(callback: (Boolean, PlatformDb?) -> Unit) {
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        platform.isClientValid { b ->
            authorizeWechat(platform, callback, b)
        }
    }

    private fun authorizeWechat(
        platform: Platform,
        callback: (Boolean, PlatformDb?) -> Unit,
        b: Boolean
    ) {
        // When the client check fails nothing is started, so the callback is never invoked.
        if (b) {
            // Drops any still-valid stored authorization so that showUser performs a fresh
            // authorization instead of reusing the old account.
            if (platform.isAuthValid) platform.removeAccount(true)
            platform.platformActionListener = ShareLoginListener(callback)
            platform.SSOSetting(false)
            // Passing null requests the authorizing user's own profile; the outcome arrives on the
            // ShareLoginListener set above.
            platform.showUser(null)
        }
    }

    /**
     * 初始化一键登录SDK
     */

    fun configureOneLogin(activity: Activity) {
        // The listener is kept in a field so that logout can register it again; the SDK calls it
        // for each token request made by showLoginPage.
        authListener =
            object : TokenResultListener {
                override fun onTokenFailed(s: String?) {
                    try {
                        val tokenRet = TokenRet.fromJson(s)
                        // toInt throws for a non-numeric code; the catch swallows it and the
                        // loading indicator is still hidden below.
                        val code = tokenRet.code.toInt()
                        // Codes 700000 through 700010 return at once, skipping the toast, the
                        // redirect and the hideLoginLoading call below. For example, 700002 exits
                        // here while 700011 falls through.
                        if (code in 700000 until 700011) return
                        ToastUtil.showMessage(this, tokenRet.msg)
                        AppRouter.open(activity, LoginFragment::class.java.canonicalName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    App.instance.authHelper?.hideLoginLoading()
                }

                override fun onTokenSuccess(s: String?) {
                    try {
                        val tokenRet = TokenRet.fromJson(s)
                        // Only 600000 exchanges the token with the server. 600001 is ignored, and
                        // any other code shows the SDK message and opens LoginFragment instead.
                        if (tokenRet.code == "600000") {
                            OneHttpClient.getInstance().postToken(arrayOf("access_token" to tokenRet.token), onSuccess = { user ->
                                App.instance.saveUser(user)
                                loadUserInfo {
                                    // The SDK page is closed only inside the loadUserInfo
                                    // callback, that is, after both postToken and getUserInfo have
                                    // succeeded.
                                    App.instance.authHelper?.quitLoginPage()
                                }
                            })
                        } else if (tokenRet.code != "600001") {
                            ToastUtil.showMessage(this, tokenRet.msg)
                            AppRouter.open(activity, LoginFragment::class.java.canonicalName)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Loading is hidden here only when parsing or the calls throw.
                        App.instance.authHelper?.hideLoginLoading()
                    }
                }
            }
        // Stored on App.instance so every method reaches the same helper; the key is set here,
        // before showLoginPage or setupAuthListeners can request anything.
        App.instance.authHelper =
            PhoneNumberAuthHelper.getInstance(activity, authListener).apply {
                setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")
                reporter.setLoggerEnable(false)
            }
    }

    /**
     * 显示登录页
     */
    fun showLoginPage(activity: Activity) {
        // Does nothing if configureOneLogin has not yet created the helper.
        App.instance.authHelper?.run {
            setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setAppPrivacyOne(
                        activity.getString(R.string.l1),
                        App.instance.appConfig?.user_agreement + "?isZoom=1"
                    )
                    .setAppPrivacyTwo(
                        activity.getString(R.string.m1),
                        App.instance.appConfig?.privacy_agreement + "?isZoom=1"
                    )
                    .setAppPrivacyColor(
                        Color.parseColor("#B2151515"),
                        Color.parseColor("#B2151515")
                    )
                    .setPrivacyConectTexts(arrayOf("", ""))
                    .setPrivacyTextSize(11)
                    .setPrivacyOperatorIndex(2)
                    .setPrivacyState(false)
                    .setPrivacyBefore(activity.getString(R.string.h1))
                    .setProtocolLayoutGravity(Gravity.LEFT)
                    .setProtocolGravity(Gravity.START)
                    .setCheckedImgPath("cb_checked")
                    .setUncheckedImgPath("cb_uncheck_grey")
                    .setCheckBoxHeight(20)
                    .setCheckBoxWidth(20)
                    .setPrivacyOffsetY_B(20)
                    .setPrivacyMargin(16)
                    .setNavHidden(false)
                    .setNavReturnHidden(false)
                    .setNavReturnImgWidth(30)
                    .setNavReturnImgHeight(30)
                    .setNavReturnImgPath("nav_close_black")
                    .setNavText("")
                    .setLightColor(true)
                    .setNavTextColor(Color.parseColor("#000000"))
                    .setNavColor(Color.parseColor("#ffffff"))
                    .setStatusBarColor(Color.parseColor("#ffffff"))
                    .setWebViewStatusBarColor(Color.parseColor("#ffffff"))
                    .setSloganText(activity.getString(R.string.g1))
                    .setSloganTextColor(-1726671595)
                    .setSloganTextSizeDp(14)
                    .setSloganOffsetY_B(300)
                    .setPageBackgroundDrawable(
                        DrawableCreator.Builder()
                            .setSolidColor(Color.WHITE)
                            .build()
                    )
                    .setNumFieldOffsetY_B(260)
                    .setNumberSizeDp(24)
                    .setNumberColor(-15395563)
                    .setLogBtnWidth(ScreenUtil.screenWidth())
                    .setLogBtnMarginLeftAndRight(16)
                    .setLogBtnHeight(46)
                    .setLogBtnTextColor(-1)
                    .setLogBtnTextSizeDp(16)
                    .setLogBtnBackgroundDrawable(
                        DrawableCreator.Builder()
                            .setSolidColor(-7320902)
                            .setCornersRadius(DimenUtils.dp(10f))
                            .build()
                    )
                    .setLogBtnOffsetY_B(194)
                    .setSwitchAccHidden(true)
                    .setProtocolAction("com.aliqin.mytel.protocolWeb")
                    .setPackageName(App.instance.packageName)
                    .create()
            )
            closeAuthPageReturnBack(true)
            // Every SDK page event goes to handleUiEvent, which closes the page on 700000 and
            // tracks the checkbox.
            setUIClickListener { s: String, context: Context, s1: String ->
                handleUiEvent(
                    s,
                    context,
                    s1
                )
            }
            // Removing first keeps repeated showLoginPage calls from stacking a second copy of the
            // custom view.
            removeAuthRegisterXmlConfig()
            addAuthRegisterXmlConfig(
                AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.t0, object : AbstractPnsViewDelegate() {
                        override fun onViewCreated(p0: View?) {
                            p0?.findViewById<ImageView>(R.id.f0)?.setColorFilter(-7320902)
                            p0?.findViewById<TextView>(R.id.H3)?.setOnClickListener {
                                onOtherLoginClick(activity, it)
                            }
                            p0?.findViewById<TextView>(R.id.Q4)?.setOnClickListener {
                                onWechatLoginClick(activity, it)
                            }
                        }

                        private fun onOtherLoginClick(activity: Activity, view: View) {
                            App.instance.authHelper?.quitLoginPage()
                            AppRouter.open(activity, LoginFragment::class.java.canonicalName)
                        }

                        private fun onWechatLoginClick(activity: Activity, view: View) {
                            // The WeChat button obeys the same privacy checkbox as the SDK's own
                            // button; until it is ticked, only a toast appears.
                            if (!checked) {
                                ToastUtil.showMessage(this, activity.getString(R.string.i1))
                                return
                            }
                            checkClientAndAuthorize { isSuccess, db ->
                                if (isSuccess)
                                    // The WeChat identity is sent as open_id from userId, union_id
                                    // from the stored unionid field, and nickname from userName.
                                    OneHttpClient.getInstance().bindWechat(
                                        arrayOf("open_id" to db?.userId,
                                        "union_id" to db?.get("unionid"),
                                        "nickname" to db?.userName)
                                    , onSuccess = {
                                        App.instance.saveUser(it)
                                        if (it.is_have_phone == false) {
                                            // Only an explicit false sends the user to
                                            // LoginFragment with EXTRA_TYPE true, so a null
                                            // is_have_phone takes the loadUserInfo branch instead.
                                            AppRouter.open(
                                                activity,
                                                LoginFragment::class.java.canonicalName,
                                                androidx.core.os.bundleOf("EXTRA_TYPE" to true)
                                            )
                                        } else {
                                            loadUserInfo {}
                                        }
                                        App.instance.authHelper?.quitLoginPage()
                                    })
                                else {
                                    ToastUtil.showMessage(
                                        this,
                                        activity.getString(R.string.W2)
                                    )
                                }

                            }
                        }

                    }).build()
            )
            // Requests the token with a 5000 timeout; the result arrives on authListener, not
            // here.
            getLoginToken(activity, 5000)
        }

    }

    /**
     * Called for each SDK page event. 700000 closes the page, and any payload carrying isChecked
     * updates the checkbox state that the WeChat button reads.
     */
    private fun handleUiEvent(s: String, context: Context, s1: String) {
        if ("700000" == s) {
            App.instance.authHelper?.quitLoginPage()
        }
        val obj = try {
            if (!TextUtils.isEmpty(s1)) JSONObject(s1) else null
        } catch (e: JSONException) {
            JSONObject()
        }
        // An empty payload leaves checked unchanged, a malformed one becomes an empty object so
        // checked turns false, and {"isChecked":true} sets it to true.
        checked = obj?.optBoolean("isChecked") ?: checked
    }

    /**
     * Fetches the full profile, then in order shows a toast, posts it on EventBus, saves it,
     * clears the cache, resets the device token and runs the caller's callback. The callback runs
     * only on success, after the user has been saved.
     */
    fun loadUserInfo(callback: () -> Unit) {
        OneHttpClient.getInstance().getUserInfo(onSuccess = { userFullInfo ->
            ToastUtil.showMessageWithFlag(
                this@LoginUtil,
                App.instance.getString(R.string.D2),
                true
            )

            EventBus.getDefault().post(userFullInfo)

            App.instance.saveUser(userFullInfo)
            App.instance.clearCache()
            App.instance.saveDeviceToken("")
            callback.invoke()
            if (userFullInfo.is_popup_obtain_register_award == true) {

                // The reward dialog is built 500 ms later on whichever activity is current then,
                // after the callback has already run. It appears only when the flag is exactly
                // true.
                DelayUtil.runDelayed({
                    BaseDialog(
                        App.instance.currentActivity,
                        layoutId = R.layout.A,
                        createViewListener = object : BaseDialog.OnCreateViewListener<Any> {
                            override fun onViewCreated(binding: Any, dialog: Dialog) {
                                bindDialog(binding as RewardDialogBinding, dialog)
                            }

                            private fun bindDialog(
                                dialogBinding: RewardDialogBinding,
                                dialog: Dialog
                            ) {
                                dialogBinding.textTwo.text =
                                    App.instance.getString(R.string.t0)
                                // A count of 50, for example, gives "50" followed by the
                                // R.string.g text.
                                dialogBinding.textOne.text =
                                    "${userFullInfo.business?.register_award_phantom_stone_count}${
                                        App.instance.getString(R.string.g)
                                    }"
                                dialogBinding.blockTextOne.setOnClickListener {
                                    dismissDialog(
                                        dialog,
                                        it
                                    )
                                }
                            }

                            private fun dismissDialog(dialog: Dialog, view: View) {
                                dialog.dismiss()
                            }
                        })
                        .setGravity(Gravity.CENTER)
                        .setWindowAnimations(0)
                        .setWidth(
                            ScreenUtil.screenWidth() - DimenUtils.dp(32f)
                        )
                        .setCancelable(true)
                        .show()
                }, 500L, TimeUnit.MILLISECONDS)
            }
        })
    }

    /**
     * Clears the local cache and re-arms the one-tap listener before the server call, so a login
     * page can be shown again right after logout.
     */
    fun logout(callback: () -> Unit) {
        App.instance.clearCache()
        setupAuthListeners()
        SharedPrefs.getInstance().putBoolean("HAVE_FRIENDS", false)
        // The user returned by the logout request replaces the saved one and is broadcast on
        // EventBus like a login result; then the callback runs.
        OneHttpClient.getInstance().logoutRequest { user ->
            App.instance.saveUser(user)
            EventBus.getDefault().post(user)
            callback.invoke()
        }
    }

    // showLoginPage and logout under the other names the callers use.
    fun toLogin(activity: Activity) = showLoginPage(activity)
    fun login(activity: Activity) = showLoginPage(activity)
    fun showLoginDialog(activity: Activity) = showLoginPage(activity)
    fun logOut(callback: () -> Unit) = logout(callback)
    fun onLogout() = logout {}
    fun loginOut() = logout {}

    /**
     * Reinstalls authListener on the helper and starts the SDK's page preload with a 5000 timeout,
     * whose result PreLoginNoOpListener discards. Nothing happens while authHelper is null.
     */
    fun setupAuthListeners() {
        App.instance.authHelper?.run {
            setAuthListener(authListener)
            accelerateLoginPage(5000, PreLoginNoOpListener())
        }
    }
}
