/*
 * Holds process-wide state for the app: the signed-in user, the app config, a list of activities
 * and the instant-messaging listeners. onCreate stores the instance, restores the user from
 * encrypted preferences, and then sets up crash handling, activity tracking, WebView storage and
 * the network layer's providers. saveUser persists an encrypted JSON copy of the user and
 * loadSavedUser reads it back. isLoggedIn gates both refreshUser and loginIm. A successful IM
 * login registers one message listener and one group listener, which turn incoming custom data
 * into Message objects posted on EventBus.
 */
package com.welledor.huanhuan

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import app.api.HuanhuanApi
import org.greenrobot.eventbus.EventBus
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import channel.ChannelInfo
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.SplashActivity
import com.welledor.huanhuan.ui.common.CrashActivity
import com.welledor.onehttp.OneHttpClient
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMLogListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import app.common.ActivityHolder
import app.common.ActivityTracker
import app.common.AppHelper
import app.common.BackgroundExecutor
import app.common.DesPasswordCipher
import app.common.OneClickLogin
import app.common.OssUploader
import app.common.SpUtils
import app.common.TimeFormatter
import app.config.AppConfig
import app.dialog2.AppDialogs as DialogManager
import app.push.PushManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeUnit

class App : LocalizationApplication() {

    companion object {
        /**
         * The getter is renamed because the property's default Java getter would be getInstance(),
         * which would clash with the explicit getInstance() function below.
         */
        @get:JvmName("instanceField")
        lateinit var instance: App
            /**
             * Only onCreate assigns this, so reading it before onCreate throws
             * UninitializedPropertyAccessException.
             */
            private set

        // The same instance under the other names the callers use.
        fun getInstance(): App = instance
        fun instance(): App = instance
        fun app(): App = instance
        fun current(): App = instance
        val app: App get() = instance
        val appContext: Context get() = instance
    }

    // --- Core state ---
    var needsRelogin: Boolean = true
    /**
     * The error-code handlers in initRouter set needsRelogin back to true after a forced logout.
     */
    var autoLoginEnabled: Boolean = true
    var treeId: String? = null
    var pushEnabled: Boolean = true
    var deviceId: String = ""
    var deviceName: String = ""
    var refreshCount: Int = 0
    var showHint: Boolean = true
    var phoneAuthHelper: PhoneNumberAuthHelper? = null
    private var badgeCount: Int = 0
    /**
     * The accessors are renamed so they do not clash on the JVM with the explicit getConfig() and
     * setConfig() functions further down.
     */
    @get:JvmName("configValue") @set:JvmName("configValue")
    var config: APPConfig? = APPConfig()
    /**
     * loadSavedUser in onCreate always assigns this, with a blank User as the fallback, so every
     * later reader relies on onCreate having run first.
     */
    lateinit var user: User
        private set
    /**
     * addActivity skips an activity that is already in the list, so each activity appears at most
     * once.
     */
    private val activities: MutableList<Activity> = LinkedList()

    /**
     * The listeners are kept so they can be removed before being added again, which stops repeated
     * init or login calls from registering duplicates.
     */
    private var groupListener: V2TIMGroupListener? = null
    private var imSdkListener: V2TIMSDKListener? = null
    private var advancedMsgListener: V2TIMAdvancedMsgListener? = null

    /**
     * This runs when the object is constructed, before onCreate, so the default header and footer
     * are in place before any refresh layout is inflated.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }

    // --- Other names the callers use ---
    fun isLogin(): Boolean = isLoggedIn()
    fun getAppConfig(): APPConfig? = config
    /**
     * Renamed for the same reason as config: the default accessors would collide with
     * getAppConfig() and with config's own accessors.
     */
    @get:JvmName("appConfigValue") @set:JvmName("appConfigValue")
    var appConfig: APPConfig? get() = config; set(value) { config = value }
    var authHelper: PhoneNumberAuthHelper? get() = phoneAuthHelper; set(value) { phoneAuthHelper = value }
    /**
     * Each setter is renamed because a property named isX gets the Java setter setX, which would
     * clash with the setter of the plain property it wraps.
     */
    @set:JvmName("setIsShowHint") var isShowHint: Boolean get() = showHint; set(value) { showHint = value }
    @set:JvmName("setIsNeedsRelogin") var isNeedsRelogin: Boolean get() = needsRelogin; set(value) { needsRelogin = value }
    @set:JvmName("setIsPushEnabled") var isPushEnabled: Boolean get() = pushEnabled; set(value) { pushEnabled = value }
    @set:JvmName("setIsAutoLoginEnabled") var isAutoLoginEnabled: Boolean get() = autoLoginEnabled; set(value) { autoLoginEnabled = value }
    fun updateUser(newUser: User?) = saveUser(newUser)
    fun saveDeviceToken(token: String) { authToken = token }
    val currentActivity: Activity? get() = getTopActivity()
    val app_config: APPConfig? get() = config
    fun fetchUserInfo(callback: (User) -> Unit) = refreshUser(callback)
    fun loginCachedUser() = loginIm()
    var headerToast: Any? = null
    /** A tip to show once a payment succeeds (PayUtil); emptied once shown. */
    var tipMessage: String = ""
    /** The push device token, sent to the server by PushManager. */
    var authToken: String? = null
    var updateTime: Long = 0

    /** Fetches the app config again and keeps it. */
    fun refreshConfig() {
        // No error callback is given, so if the fetch fails the previous config stays in place.
        OneHttpClient.getInstance().fetchAppConfig(onSuccess = { config = it })
    }

    /** Closes every activity and ends the process after a short delay. */
    fun scheduleExit(delayMs: Long = 300) {
        // The kill is scheduled 200 ms after the finish task, so with the default of 300 the
        // activities finish at 300 ms and the process is killed at 500 ms.
        scheduleFinishAll(delayMs)
        BackgroundExecutor.executeDelayed({ android.os.Process.killProcess(android.os.Process.myPid()) }, delayMs + 200, TimeUnit.MILLISECONDS)
    }

    /** A toast at the top of the screen; long when asked. */
    fun createTopToast(text: String?, long: Boolean = false) {
        // Null or empty text shows no toast at all.
        if (text.isNullOrEmpty()) return
        android.widget.Toast.makeText(this, text, if (long) android.widget.Toast.LENGTH_LONG else android.widget.Toast.LENGTH_SHORT)
            .apply { setGravity(android.view.Gravity.TOP, 0, 0) }.show()
    }

    /** Clears the cached files (logout). */
    fun clearCache() {
        // This deletes the cache directory itself along with its contents, and the Boolean result
        // is ignored.
        cacheDir.deleteRecursively()
    }

    fun isLoggedIn(): Boolean {
        // A null login_type is mapped to -1, so only the values 1 and 2 count as logged in.
        val loginType = user.login_type ?: -1
        return loginType == 1 || loginType == 2
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is set first so that any code reached from the init calls below can use
        // App.instance.
        instance = this
        // The user must be loaded before initRouter, because its providers and the
        // activity-tracking callback read user.
        loadSavedUser()
        initCrash()
        initActivityTracking()
        initWebViewSuffix()
        initRouter()
        UMConfigure.setLogEnabled(false)
        // Only pre-initialisation happens here; the full analytics init is done by initUmeng.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppHelper.getChannel(this))
    }

    /**
     * Any earlier SDK listener is replaced. When attemptLogin is true, a successful connection
     * triggers loginIm, and loginIm itself passes true when login fails with 6013.
     */
    fun initImSdk(attemptLogin: Boolean = false) {
        val v2Manager = V2TIMManager.getInstance()
        imSdkListener?.let { v2Manager.removeIMSDKListener(it) }
        imSdkListener = object : V2TIMSDKListener() {
            override fun onConnectFailed(code: Int, message: String?) {
                super.onConnectFailed(code, message)
                android.util.Log.d("imsdk 222", "connect fail")
            }
            override fun onConnectSuccess() {
                super.onConnectSuccess()
                android.util.Log.d("imsdk 222", "connect succ")
                if (attemptLogin) loginIm()
            }
            override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
                super.onSelfInfoUpdated(info)
                android.util.Log.d("imsdk 222", "connect onSelfInfoUpdated")
            }
        }
        v2Manager.addIMSDKListener(imSdkListener)
        val config = V2TIMSDKConfig().apply {
            logLevel = 0
            logListener = object : V2TIMLogListener() {
                override fun onLog(level: Int, logInfo: String?) { super.onLog(level, logInfo) }
            }
        }
        v2Manager.initSDK(this, 1600017518, config)
    }

    fun initUmeng() {
        // The version-code argument is the version code followed by the text "21"; for example, a
        // code of 105 gives "10521".
        UMCrash.setAppVersion(AppHelper.getVersionName(this), "release", "${AppHelper.getVersionCode()}21")
        // device type 1: phone
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppHelper.getChannel(this), 1, "")
        UMConfigure.setProcessEvent(true)
    }

    fun initWebViewSuffix() {
        // From Android P onward, WebView data directories cannot be shared between processes.
        // Every process other than the main one, whose name equals packageName, therefore gets its
        // process name as a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val name = Application.getProcessName()
            if (!packageName.equals(name)) {
                WebView.setDataDirectorySuffix(name)
            }
        }
    }

    fun initCrash() {
        // After a crash, the library shows CrashActivity and restarts from SplashActivity; the
        // event-listener callbacks do nothing.
        CaocConfig.Builder.create()
            .backgroundMode(0)
            .enabled(true)
            .restartActivity(SplashActivity::class.java)
            .errorActivity(CrashActivity::class.java)
            .eventListener(object : CustomActivityOnCrash.EventListener {
                override fun onLaunchErrorActivity() {}
                override fun onRestartAppFromErrorActivity() {}
                override fun onCloseAppFromErrorActivity() {}
            })
            .apply()
    }

    fun initActivityTracking() {
        // This first callback passed to ActivityTracker logs into IM and then checks whether the
        // stored DAILY_DATE falls on a different day from today.
        ActivityTracker.registerActivityLifecycle(this, {
            loginIm()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // When no date is stored, the default is yesterday's date, so the check sees a
            // different day and the config is fetched.
            val savedDateStr = SpUtils.getInstance().getString("DAILY_DATE", sdf.format(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time))
            val savedDate = sdf.parse(savedDateStr)
            if (TimeFormatter.instance.isDifferentDay(savedDate!!, Date())) {
                // The daily sign dialog is shown only after a successful config fetch, and only if
                // a top activity exists.
                OneHttpClient.getInstance().fetchAppConfig(onSuccess = { newConfig ->
                    config = newConfig
                    getTopActivity()?.let { topActivity -> DialogManager.showDailySignDialog(topActivity) }
                })
            }
        }, {})
    }

    // --- Activity management ---

    fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun scheduleFinishAll(delayMs: Long = 0) {
        // The finish loop runs on BackgroundExecutor after the delay; this method does not empty
        // the list.
        BackgroundExecutor.executeDelayed({
            if (activities.isNotEmpty()) {
                for (activity in activities) activity.finish()
            }
        }, delayMs, TimeUnit.MILLISECONDS)
    }

    /**
     * The top activity comes from ActivityHolder, not from the activities list kept here.
     */
    fun getTopActivity(): Activity? = ActivityHolder.getInstance().activity

    /**
     * The localization library's default language follows the device's default locale.
     */
    override fun getDefaultLanguage(context: Context): Locale = Locale.getDefault()

    // --- User state ---

    fun refreshUser(callback: (User) -> Unit) {
        // When the user is not logged in, the callback is never invoked. On a network error, it
        // receives the cached user instead.
        if (isLoggedIn()) {
            OneHttpClient.getInstance().fetchUserInfo(onSuccess = { newUser ->
                saveUser(newUser)
                callback(newUser)
            }, onError = {
                callback(user)
            })
        }
    }

    fun saveUser(newUser: User?) {
        if (newUser != null) {
            val token = newUser.token
            // A null or blank token in the new user is replaced by the current token, so the saved
            // session keeps its token.
            if (token == null || token.isBlank()) newUser.token = this.user.token
            this.user = newUser
        }
        // With a null argument nothing is replaced, and the current user is simply written again.
        val json = Gson().toJson(this.user)
        val encrypted = DesPasswordCipher.INSTANCE.encrypt(json, "")
        SpUtils.getInstance().putString("USER_INFO", encrypted)
    }

    fun loadSavedUser() {
        val encrypted = SpUtils.getInstance().getString("USER_INFO")
        // An empty stored value, or JSON that fails to parse, both leave a blank User in place.
        if (!TextUtils.isEmpty(encrypted)) {
            val json = DesPasswordCipher.INSTANCE.decrypt(encrypted, "")
            try { this.user = Gson().fromJson(json, User::class.java) }
            catch (e: Exception) { this.user = User() }
        } else {
            this.user = User()
        }
    }

    // --- IM ---

    fun loginIm(currentImToken: String? = "", callback: (() -> Unit)? = null) {
        // IM login is attempted only for users that isLoggedIn accepts.
        if (!isLoggedIn()) return
        // 3: logged out
        if (V2TIMManager.getInstance().loginStatus == 3) {
            // With no token passed in (the default is ""), a fresh IM token is fetched, saved on
            // the user, and then loginIm is called again with it. The return stops the login below
            // from running with a blank token, and a null token in the response means no retry.
            if (currentImToken.isNullOrBlank()) {
                OneHttpClient.getInstance().fetchImToken(onSuccess = { commonBean ->
                    val currentUser = user
                    currentUser.im_token = commonBean.data?.token
                    saveUser(currentUser)
                    commonBean.data?.token?.let { token -> loginIm(token) }
                })
                return
            }
            V2TIMManager.getInstance().login(user.user_id, currentImToken, object : V2TIMCallback {
                override fun onError(errCode: Int, desc: String?) {
                    Log.d("imsdk222", "login fail $errCode $desc")
                    // On either of these codes it logs out and calls loginIm with no token, which
                    // fetches a new one. On 6013 it reinitialises the SDK so that login is retried
                    // once the connection succeeds.
                    if (errCode == 6206 || errCode == 70001) {
                        logoutIm()
                        loginIm()
                    }
                    if (errCode == 6013) initImSdk(true)
                }
                override fun onSuccess() {
                    Log.d("imsdk222", "login succ")
                    // The message listener is created only once and reused on every later
                    // successful login.
                    if (advancedMsgListener == null) {
                        advancedMsgListener = object : V2TIMAdvancedMsgListener() {
                            override fun onRecvNewMessage(message: V2TIMMessage?) {
                                super.onRecvNewMessage(message)
                                Log.d("msg time", "recv")
                                // cloudCustomData holds JSON for CommonBean, and its
                                // send_message_full_info field holds the JSON for a Message; when
                                // that field is blank, the message is ignored.
                                val commonBean = Gson().fromJson(message?.cloudCustomData, CommonBean::class.java)
                                val intelligence = commonBean?.send_message_full_info
                                if (intelligence.isNullOrBlank()) return
                                val msgBean = Gson().fromJson(intelligence, Message::class.java)
                                // The chat id is taken from the sender's userID, or "" when the
                                // message is null.
                                msgBean.singleChatId = message?.userID ?: ""
                                Log.d("onRecvNewMessage", "customData:\n" + GsonBuilder().setPrettyPrinting().create().toJson(msgBean))

                                OssUploader.reportTrace(7, msgBean!!)
                                EventBus.getDefault().post(msgBean)
                            }
                        }
                    }
                    // Removing before adding leaves exactly one registration, however many times
                    // login succeeds.
                    V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
                    V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)

                    if (groupListener == null) {
                        groupListener = object : V2TIMGroupListener() {
                            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                                super.onMemberEnter(groupID, memberList)
                            }
                            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                                super.onMemberLeave(groupID, member)
                            }
                            override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
                                super.onReceiveRESTCustomData(groupID, customData)
                                // The REST payload bytes are decoded as UTF-8 text and parsed as a
                                // Message.
                                val messageBean = Gson().fromJson(String(customData!!), Message::class.java)
                                Log.d("onReceiveRESTCustomData", "groupData:\n" + GsonBuilder().setPrettyPrinting().create().toJson(messageBean))
                                EventBus.getDefault().post(messageBean)
                            }
                        }
                    }
                    V2TIMManager.getInstance().removeGroupListener(groupListener)
                    V2TIMManager.getInstance().addGroupListener(groupListener)
                    // The caller's callback runs only after both listeners are registered; it is
                    // not called on a login error.
                    callback?.invoke()
                }
            })
        }
    }

    fun logoutIm() {
        // Both outcomes are ignored, so callers cannot tell when the logout has finished.
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onError(errCode: Int, desc: String?) {}
            override fun onSuccess() {}
        })
    }

    // --- Business ---

    fun getConfig(): APPConfig? = config

    fun setConfig(newConfig: APPConfig?) {
        this.config = newConfig
    }

    // The same state under the other names the callers use.
    fun getUserInfo(): User = user

    fun getBadgeCount(): Int = badgeCount

    /**
     * The count is stored here and also forwarded to PushManager on every change.
     */
    fun setBadgeCount(count: Int) {
        this.badgeCount = count
        PushManager.updateBadge(count, this)
    }

    fun reportMachineInfo() {
        // This sets the same machine-info body provider that initRouter sets.
        AppConfig.body = { mapOf("machineInfo" to AppHelper.getDeviceInfoJson(this)) }
    }

    fun initRouter() {
        AppConfig.context = this
        AppConfig.debugMode = BuildConfig.DEBUG
        // The providers are lambdas that are read again when they are used, so they pick up the
        // current top activity and user at that moment.
        AppConfig.defaultSupplier = { getTopActivity() }
        // The base URL is whatever ChannelInfo.getChannel() returns.
        AppConfig.baseUrl = { ChannelInfo.getChannel() }
        AppConfig.servicesClass = HuanhuanApi::class.java
        // A null token or user id is sent as an empty string.
        AppConfig.emptyStringProvider = { user.token ?: "" }
        AppConfig.blankStringProvider = { user.user_id ?: "" }
        AppConfig.emptyMapProvider = { mapOf("Version" to AppHelper.getVersionName(this)) }
        AppConfig.body = { mapOf("machineInfo" to AppHelper.getDeviceInfoJson(this)) }
        // All three codes share one handler: on BackgroundExecutor it logs out, then sets
        // needsRelogin and opens the agreement screen on the top activity, if one exists.
        AppConfig.errorCodeHandle = mapOf(
            3001 to { BackgroundExecutor.execute { OneClickLogin.logout { needsRelogin = true; getTopActivity()?.let { OneClickLogin.openAgreement(it) } } } },
            3002 to { BackgroundExecutor.execute { OneClickLogin.logout { needsRelogin = true; getTopActivity()?.let { OneClickLogin.openAgreement(it) } } } },
            1008 to { BackgroundExecutor.execute { OneClickLogin.logout { needsRelogin = true; getTopActivity()?.let { OneClickLogin.openAgreement(it) } } } }
        )
    }
}
