/*
 * Runs the app's login flows: carrier one-click phone login through PhoneNumberAuthHelper, WeChat
 * login through ShareSDK, and logout. initOneClickLogin stores a helper on App; openAuthPage
 * styles and opens the auth page, and TokenListener receives the token result. A token is
 * exchanged for a User, which handleLoginResult checks (unsubscribe dialog, incomplete
 * registration) before loadAppConfig and onLoginSuccess fetch config, sign in to IM and show the
 * award or daily-sign dialog. The static callback and tokenListener fields connect openAuthPage to
 * the listener's later callbacks.
 */
package app.common;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.ItemImageBaseBinding;
import app.dialog2.AppDialogs;
import app.login.NicknameFragment;
import app.login.PhoneLoginFragment;
import app.push.PushManager;
import app.ui.DialogBuilder;
import app.ui.util.DimenUtil;
import app.ui.util.Navigator;
import app.ui.util.StringResources;
import app.ui.util.ToastUtil;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.noober.background.drawable.DrawableCreator;
import com.welledor.huanhuan.App;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.data.APPConfig;
import com.welledor.huanhuan.data.Business;
import com.welledor.huanhuan.data.User;
import com.welledor.huanhuan.ui.SplashActivity;
import com.welledor.huanhuan.ui.main.MainActivity;
import com.welledor.onehttp.OneHttpClient;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class OneClickLogin {
    /**
     * Holds the cb given to the most recent openAuthPage call. TokenListener reads it through
     * getCallback when a login completes and when the token code is "600001".
     */
    public static Function0<Unit> callback;
    /**
     * Written by onAuthUiClick from the "isChecked" flag in each auth-page UI event; events with
     * no flag or unparsable data set it to false.
     */
    public static boolean agreementChecked;
    /**
     * Created by initOneClickLogin and replaced by openAuthPage with one bound to that page's
     * activity. setAuthListeners re-registers the current instance.
     */
    public static TokenResultListener tokenListener;

    /**
     * Lets nested classes and lambdas call handleLoginResult through a receiver; every member used
     * here is static.
     */
    public static final OneClickLogin INSTANCE = new OneClickLogin();

    public static final Function0<Unit> getCallback() {
        return callback;
    }

    /**
     * If the WeChat client check reports invalid, nothing more happens and callback is never
     * invoked. On success ShareLoginListener passes the platform's db to callback.
     */
    public static void loginWithWechat(final Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.isClientValid(valid -> {
            if (valid) {
                if (platform.isAuthValid()) {
                    // Drops any stored authorization first, so showUser starts a fresh
                    // authorization instead of reusing the old one.
                    platform.removeAccount(true);
                }
                platform.setPlatformActionListener(new OneClickLogin.ShareLoginListener(callback));
                platform.SSOSetting(false);
                platform.showUser(null);
            }
        });
    }

    /**
     * Must run before openAuthPage or setAuthListeners do anything, because both read the helper
     * stored on App here and skip every step when it is null.
     */
    public static void initOneClickLogin(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Later calls reuse the listener; openAuthPage rebinds it to its own activity.
        if (tokenListener == null) {
            tokenListener = new TokenListener(activity);
        }
        App app = App.Companion.getInstance();
        // The helper is obtained with the shared tokenListener, so token results go to a
        // TokenListener bound to the first activity passed here until openAuthPage replaces it.
        PhoneNumberAuthHelper phoneAuthHelper = PhoneNumberAuthHelper.getInstance(activity, tokenListener);
        phoneAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        boolean shouldEnableLog = false;
        phoneAuthHelper.getReporter().setLoggerEnable(shouldEnableLog);
        app.setPhoneAuthHelper(phoneAuthHelper);
    }

    /**
     * Opens PhoneLoginFragment in the container with EXTRA_DATA set to true. onOtherLoginClick
     * opens the same fragment with no bundle.
     */
    public static void openAgreement(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Navigator.launchContainerDefaults(Navigator.INSTANCE, activity, PhoneLoginFragment.class.getCanonicalName(), androidx.core.os.BundleKt.bundleOf(TuplesKt.to("EXTRA_DATA", true)), null, 4, null);
    }

    /**
     * Entry point once a User has been fetched; callback only runs on the path that goes on to
     * loadAppConfig and onLoginSuccess. Users with incomplete_register are saved and sent to
     * NicknameFragment, and callback is not invoked for them.
     */
    public static void handleLoginResult(User tempUser, Activity activity, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(tempUser, "tempUser");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // For an unsubscribed account nothing is saved yet; the user must confirm the dialog
        // first. Its positive action clears the flag and calls this method again, so the second
        // pass takes the else branch.
        if (Intrinsics.areEqual(tempUser.is_unsubscribe_account(), Boolean.TRUE)) {
            AppDialogs dialogs = AppDialogs.INSTANCE;
            Activity activity2 = activity;
            StringResources stringResources = StringResources.INSTANCE;
            String activityString = stringResources.getActivityString(activity2, R.string.N0);
            // A null tip from the server becomes an empty body so the dialog still shows.
            String textString = tempUser.getPopup_unsubscribe_account_tip() != null ? tempUser.getPopup_unsubscribe_account_tip() : "";
            String activityString2 = stringResources.getActivityString(activity2, R.string.X0);
            int activityColor = 1930761493;
            Drawable gradientDrawableBorderWidthColor = new DrawableCreator.Builder().setStrokeColor(857019669).setStrokeWidth(DimenUtil.INSTANCE.dpToPx(1.0f)).setCornersRadius(DimenUtil.INSTANCE.dpToPx(23.0f)).build();
            String activityString3 = stringResources.getActivityString(activity2, R.string.L0);

            int activityColor2 = -7320902;
            dialogs.showConfirmDialog(activity2, activityString, 16.0f, true, textString, 14.0f, false, activityString2, activityColor, gradientDrawableBorderWidthColor,
                    activityString3, activityColor2, new DrawableCreator.Builder().setStrokeColor(activityColor2).setStrokeWidth(DimenUtil.INSTANCE.dpToPx(1.0f)).setCornersRadius(DimenUtil.INSTANCE.dpToPx(23.0f)).build(), "", false, true, (dialog, binder) -> {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");

                        // Clear the cancellation flag and run the login flow again
                        tempUser.set_unsubscribe_account(false);
                        OneClickLogin.INSTANCE.handleLoginResult(tempUser, activity, callback);
                        return Unit.INSTANCE; });
        } else {
            // Saved before the registration check, so both the nickname screen and the full login
            // path see the stored user.
            App.Companion.getInstance().saveUser(tempUser);
            if (Intrinsics.areEqual(tempUser.getIncomplete_register(), Boolean.TRUE)) {
                Navigator.INSTANCE.launchContainerWithPairs(activity, NicknameFragment.class.getCanonicalName(), TuplesKt.to("EXTRA_DATA", tempUser.getUser_id()));
            } else {
                // Chains three steps: fetch full user info, then loadAppConfig fetches config,
                // then onLoginSuccess finishes the login with both results.
                OneHttpClient.getUserInfoDefaults(OneHttpClient.Companion.getInstance(), new Pair[0], (user) -> loadAppConfig(callback, (User) user), null, false, false, 28, null);
            }
        }
    }

    /**
     * Clears IM and push state, re-arms the one-click helper and stores an empty User, then
     * restarts the app at SplashActivity. A top activity is required for the restart; checkNotNull
     * throws if there is none.
     */
    public static void logout(final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        App.Companion.getInstance().logoutIm();
        Activity activity = App.Companion.getInstance().getTopActivity();
        if (activity != null) {
            PushManager.INSTANCE.deletePushToken2(activity);
        }
        // Re-registers tokenListener and prefetches the login page, so the next openAuthPage after
        // the restart finds the helper ready.
        setAuthListeners();
        App.Companion.getInstance().saveUser(new User());
        Activity activity2 = App.Companion.getInstance().getTopActivity();
        Intrinsics.checkNotNull(activity2);
        CaocConfig config = new CaocConfig();
        config.setRestartActivityClass(SplashActivity.class);
        CustomActivityOnCrash.restartApplication(activity2, config);
    }

    /**
     * Stores cb, rebinds the token listener to this activity, configures the page look and the
     * privacy alert, registers the custom layout, then requests a token. If no helper was stored
     * by initOneClickLogin, only cb and the analytics event take effect.
     */
    public static void openAuthPage(Activity activity, final Function0<Unit> cb) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(cb, "cb");
        callback = cb;
        PhoneNumberAuthHelper phoneNumberAuthHelper = App.Companion.getInstance().getPhoneAuthHelper();
        if (phoneNumberAuthHelper != null) {
            // A fresh listener bound to this activity replaces the shared one, so the token result
            // navigates from and reports on the page that opened it.
            tokenListener = new TokenListener(activity);
            phoneNumberAuthHelper.setAuthListener(tokenListener);

            AuthUIConfig.Builder builder = new AuthUIConfig.Builder().setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》");
            StringResources stringResources = StringResources.INSTANCE;
            String s = stringResources.getActivityString(activity, R.string.f1);
            APPConfig config = App.Companion.getInstance().getConfig();
            // With no config loaded, the agreement URL is left empty.
            String string = config == null ? null : config.getUser_agreement();
            String s2 = "?isZoom=1";
            // An agreement URL "A" becomes "A?isZoom=1"; when config or the URL is missing the
            // link is empty.
            AuthUIConfig.Builder authPrivacyOne = builder.setAppPrivacyOne(s, string == null ? "" : string + s2);
            String s3 = stringResources.getActivityString(activity, R.string.g1);
            APPConfig config2 = App.Companion.getInstance().getConfig();
            String string2 = config2 == null ? null : config2.getPrivacy_agreement();
            phoneNumberAuthHelper.setAuthUIConfig(authPrivacyOne.setAppPrivacyTwo(s3, string2 == null ? "" : string2 + s2)
                    .setAppPrivacyColor(Color.parseColor("#151515"), Color.parseColor("#904ABA"))
                    .setPrivacyConectTexts(new String[]{"", ""})
                    .setPrivacyTextSize(12).setPrivacyOperatorIndex(2)
                    .setPrivacyState(false)
                    .setPrivacyBefore(stringResources.getActivityString(activity, R.string.e1))
                    .setProtocolLayoutGravity(3).setProtocolGravity(8388611)
                    .setCheckedImgPath("cb_checked")
                    .setUncheckedImgPath("cb_uncheck_grey_2")
                    .setCheckBoxHeight(18)
                    .setCheckBoxWidth(18)
                    .setPrivacyOffsetY_B(20).setPrivacyMargin(16)
                    .setPrivacyAlertEntryAnimation("dialog_enter_quick")
                    .setPrivacyAlertExitAnimation("dialog_exit_quick").setNavHidden(false).setNavReturnHidden(false)
                    .setNavReturnImgWidth(30)
                    .setNavReturnImgHeight(30)
                    .setNavReturnImgPath("nav_close_black")
                    .setNavText("")
                    .setLightColor(true)
                    .setNavTextColor(Color.parseColor("#000000")).setNavColor(Color.parseColor("#ffffff"))
                    .setStatusBarColor(Color.parseColor("#ffffff"))
                    .setWebViewStatusBarColor(Color.parseColor("#ffffff"))
                    .setSloganText(stringResources.getActivityString(activity, R.string.d1))
                    .setSloganTextColor(-1726671595)
                    .setSloganTextSizeDp(12)
                    .setSloganOffsetY_B(300).setPageBackgroundDrawable(new DrawableCreator.Builder().setSolidColor(-1).build())
                    .setNumFieldOffsetY_B(260)
                    .setNumberSizeDp(24).setNumberColor(-15395563)
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertMaskIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setTapPrivacyAlertMaskCloseAlert(false)
                    .setPrivacyAlertMaskAlpha(0.5f)
                    .setPrivacyAlertTitleContent(stringResources.getActivityString(activity, R.string.u0))
                    .setPrivacyAlertContentVerticalMargin(16)
                    .setPrivacyAlertContentHorizontalMargin(16)
                    .setPrivacyAlertContentTextSize(12).setPrivacyAlertBefore(stringResources.getActivityString(activity, R.string.m0))
                    .setPrivacyAlertTitleTextSize(18)
                    .setPrivacyAlertTitleColor(-15395563).setPrivacyAlertBtnHeigth(40)
                    .setPrivacyAlertBtnWidth(ScreenUtils.getScreenWidth()).setPrivacyAlertBtnHorizontalMargin(DimenUtil.INSTANCE.dpToPx((float) 16)).setPrivacyAlertBtnVerticalMargin(-40)
                    .setPrivacyAlertBtnTextSize(16).setPrivacyAlertBtnTextColor(-1)
                    .setPrivacyAlertBtnContent(stringResources.getActivityString(activity, R.string.c1))
                    .setPrivacyAlertOneColor(-7320902).setPrivacyAlertTwoColor(-7320902)
                    .setPrivacyAlertOperatorColor(-7320902).setPrivacyAlertCloseImgWidth(28).setPrivacyAlertCloseImgHeight(28)
                    .setPrivacyAlertCloseImagDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.p0))
                    .setPrivacyAlertBtnBackgroundImgDrawable(new DrawableCreator.Builder().setSolidColor(-7320902).setCornersRadius(DimenUtil.INSTANCE.dpToPx((float) 4)).build())
                    .setPrivacyAlertCornerRadiusArray(new int[]{16, 16, 0, 0}).setPrivacyAlertTitleAlignment(17)
                    .setPrivacyAlertAlignment(80).setPrivacyAlertWidth(ScreenUtils.getScreenWidth()).setPrivacyAlertHeight(204)
                    .setLogBtnWidth(ScreenUtils.getScreenWidth())
                    .setLogBtnMarginLeftAndRight(16).setLogBtnHeight(40).setLogBtnTextColor(-1)
                    .setLogBtnTextSizeDp(16)
                    .setLogBtnBackgroundDrawable(new DrawableCreator.Builder().setSolidColor(-7320902).setCornersRadius(DimenUtil.INSTANCE.dpToPx((float) 4)).build())
                    .setLogBtnOffsetY_B(194)
                    .setLogBtnToastHidden(true)
                    .setSwitchAccHidden(true)
                    .setProtocolAction("com.aliqin.mytel.protocolWeb")
                    .setPackageName(App.Companion.getInstance().getPackageName())
                    .create());
        }
        PhoneNumberAuthHelper phoneNumberAuthHelper2 = App.Companion.getInstance().getPhoneAuthHelper();
        if (phoneNumberAuthHelper2 != null) {
            // Each later step reads the helper from App again and skips itself if it is null.
            boolean shouldExpand = true;
            phoneNumberAuthHelper2.expandAuthPageCheckedScope(shouldExpand);
        }

        PhoneNumberAuthHelper phoneNumberAuthHelper3 = App.Companion.getInstance().getPhoneAuthHelper();
        if (phoneNumberAuthHelper3 != null) {
            boolean closefromStart = true;
            phoneNumberAuthHelper3.closeAuthPageReturnBack(closefromStart);
        }

        PhoneNumberAuthHelper phoneNumberAuthHelper4 = App.Companion.getInstance().getPhoneAuthHelper();
        if (phoneNumberAuthHelper4 != null) {
            // Every UI event from the auth page goes to onAuthUiClick, which can close the page
            // and records the checkbox state.
            phoneNumberAuthHelper4.setUIClickListener((code, context, o) -> {
                onAuthUiClick(code, context, o);

            });
        }

        PhoneNumberAuthHelper phoneNumberAuthHelper5 = App.Companion.getInstance().getPhoneAuthHelper();
        if (phoneNumberAuthHelper5 != null) {

            // Clears any custom layout registered by an earlier call before adding one whose
            // delegate is bound to this activity.
            phoneNumberAuthHelper5.removeAuthRegisterXmlConfig();
        }

        PhoneNumberAuthHelper phoneNumberAuthHelper6 = App.Companion.getInstance().getPhoneAuthHelper();
        if (phoneNumberAuthHelper6 != null) {
            phoneNumberAuthHelper6.addAuthRegisterXmlConfig((new AuthRegisterXmlConfig.Builder().setLayout(R.layout.d, new AuthViewDelegate(activity))).build());
        }

        PhoneNumberAuthHelper phoneNumberAuthHelper7 = App.Companion.getInstance().getPhoneAuthHelper();
        if (phoneNumberAuthHelper7 != null) {
            int timeout = 10000;
            // The page opens and the token result arrives later through tokenListener, not as a
            // return value; 10000 is the timeout passed to the SDK.
            phoneNumberAuthHelper7.getLoginToken(activity, timeout);
        }
        Map<String, String> props = MapsKt.mapOf(TuplesKt.to("machineInfo", AppHelper.INSTANCE.getDeviceInfoJson(activity)));
        MobclickAgent.onEvent(activity, "login_once_call", props);
    }

    /**
     * Called from logout. It points the helper back at the current tokenListener and starts
     * accelerateLoginPage, whose results PreLoginListener ignores.
     */
    public static void setAuthListeners() {
        PhoneNumberAuthHelper phoneNumberAuthHelper = App.Companion.getInstance().getPhoneAuthHelper();
        if (phoneNumberAuthHelper != null) {
            phoneNumberAuthHelper.setAuthListener(tokenListener);
        }
        PhoneNumberAuthHelper phoneNumberAuthHelper7 = App.Companion.getInstance().getPhoneAuthHelper();
        if (phoneNumberAuthHelper7 != null) {
            int timeout = 10000;
            phoneNumberAuthHelper7.accelerateLoginPage(timeout, new OneClickLogin.PreLoginListener());
        }
    }

    /**
     * Second step of the chain started in handleLoginResult: it requests config and forwards the
     * user and callback to onLoginSuccess. The Unit return lets it be used directly as a response
     * lambda.
     */
    public static final Unit loadAppConfig(final Function0<Unit> callback, User userFullInfo) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(userFullInfo, "userFullInfo");
        OneHttpClient companion = OneHttpClient.Companion.getInstance();
        Pair[] pairArr = new Pair[0];
        OneHttpClient.postRequestCDefaults(companion, pairArr, (config) -> onLoginSuccess(userFullInfo, callback, (APPConfig) config), null, false, false, 28, null);
        return Unit.INSTANCE;
    }

    /**
     * Final step: stores config, announces the user, saves it, restarts the IM session, runs
     * callback, uploads the push token and schedules the award check.
     */
    public static final Unit onLoginSuccess(User userFullInfo, Function0<Unit> callback, APPConfig it) {
        Intrinsics.checkNotNullParameter(userFullInfo, "$userFullInfo");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(it, "it");
        App.Companion.getInstance().setConfig(it);
        // While a relogin is pending, no User event is posted. The callback from
        // navigateAfterLogin then clears the flag and starts MainActivity.
        if (!App.Companion.getInstance().isNeedsRelogin()) {
            EventBus.getDefault().post(userFullInfo);
        }

        App.Companion.getInstance().saveUser(userFullInfo);
        // Logging out of IM before logging in makes sure the session belongs to the new user.
        App.Companion.getInstance().logoutIm();
        App.Companion.getInstance().loginIm("", null);
        callback.invoke();
        PushManager.sendTokenToServerDefault(PushManager.INSTANCE, null, 1, null);
        // Runs 500 ms later on the background executor, after callback has closed the auth page.
        BackgroundExecutor.INSTANCE.schedule(() -> showRegisterAward(userFullInfo), 500, TimeUnit.MILLISECONDS);

        return Unit.INSTANCE;
    }

    /**
     * With the award flag set, the award dialog is shown and its button leads to the daily sign
     * dialog. Otherwise the daily sign dialog opens at once if there is a top activity.
     */
    public static final Unit showRegisterAward(User userFullInfo) {
        Intrinsics.checkNotNullParameter(userFullInfo, "$userFullInfo");
        if (Intrinsics.areEqual(userFullInfo.is_popup_obtain_register_award(), Boolean.TRUE)) {
            ((new DialogBuilder(App.Companion.getInstance().getTopActivity(), R.layout.M, new OneClickLogin.RegisterAwardDialogBinder(userFullInfo))).setGravity(17).setWindowAnimations(0).setWidth(ScreenUtils.getScreenWidth() - DimenUtil.INSTANCE.dpToPx((float) 32)).setCancelable(true)).showDelayed();
        } else {
            Activity topActivity = App.Companion.getInstance().getTopActivity();
            if (topActivity != null) {
                AppDialogs.INSTANCE.showDailySignDialog(topActivity, null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the auth SDK's UI events. Code "700000" closes the login page; the checkbox state is
     * then read from the event's JSON data for every code.
     */
    public static final void onAuthUiClick(String code, Context context, String data) {
        if (Intrinsics.areEqual(code, "700000")) {
            PhoneNumberAuthHelper phoneNumberAuthHelper8 = App.Companion.getInstance().getPhoneAuthHelper();
            if (phoneNumberAuthHelper8 != null) {
                phoneNumberAuthHelper8.quitLoginPage();
            }
        }

        JSONObject dataJobj;
        // Empty data and data that is not valid JSON both fall back to an empty object, so
        // optBoolean returns false in place of throwing.
        try {
            if (!TextUtils.isEmpty(data)) {
                dataJobj = new JSONObject(data);
            } else {
                dataJobj = new JSONObject();
            }
        } catch (JSONException e) {
            dataJobj = new JSONObject();
        }
        Intrinsics.checkNotNull(dataJobj);
        agreementChecked = dataJobj.optBoolean("isChecked");
    }

    /**
     * Maps ShareSDK results onto Function2.k; only onComplete passes platform.getDb().
     */
    private static final class ShareLoginListener implements PlatformActionListener {
        private final Function2 callback;

        public ShareLoginListener(Function2 callback) {
            this.callback = callback;
        }

        /**
         * Cancel and error both report false with null data, so callers cannot tell them apart.
         */
        public void onCancel(Platform platform, int action) {
            Intrinsics.checkNotNullParameter(platform, "platform");
            callback.invoke(false, null);
        }

        public void onComplete(Platform platform, int action, HashMap hashMap) {
            Intrinsics.checkNotNullParameter(platform, "platform");
            Intrinsics.checkNotNullParameter(hashMap, "hashMap");
            callback.invoke(true, platform.getDb());
        }

        public void onError(Platform platform, int action, Throwable throwable) {
            Intrinsics.checkNotNullParameter(platform, "platform");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            callback.invoke(false, null);
        }
    }

    /**
     * Handles one-click token results for the activity it was built with: it exchanges a good
     * token for a user, runs the stored callback for code "600001", and otherwise closes or resets
     * the page.
     */
    private static final class TokenListener implements TokenResultListener {
        private final Activity activity;

        public TokenListener(Activity activity) {
            this.activity = activity;
        }

        /**
         * Logs the login_once_success event before parsing, whatever code the result carries.
         */
        public void onTokenSuccess(String ret) {
            Map<String, String> props = MapsKt.mapOf(TuplesKt.to("machineInfo", AppHelper.INSTANCE.getDeviceInfoJson(activity)));
            MobclickAgent.onEvent(activity, "login_once_success", props);

            try {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // Only this code leads to a login: the token goes to the server as access_token,
                // and the returned user goes through handleLoginResult.
                if (Intrinsics.areEqual(tokenRet.getCode(), "600000")) {

                    String aftoken = tokenRet.getToken();
                    OneHttpClient.getUserInfoByTokenDefaults(OneHttpClient.Companion.getInstance(), new Pair[]{TuplesKt.to("access_token", aftoken)}, (userFullInfo) -> saveUserAndRouteHome(activity, (User) userFullInfo), null, false, false, 28, null);

                } else if (Intrinsics.areEqual(tokenRet.getCode(), "600001")) {
                    // May be null if no openAuthPage call has stored a callback; then nothing
                    // runs.
                    Function0<Unit> callback = OneClickLogin.getCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                } else {
                    // Any other code shuts the login page without logging in.
                    PhoneNumberAuthHelper helper = App.Companion.getInstance().getPhoneAuthHelper();
                    if (helper != null) {
                        helper.quitLoginPage();
                    }
                }
            } catch (Exception e) {
                // A parse or request-setup failure leaves the page open but hides its loading
                // state so the user can retry.
                e.printStackTrace();
                PhoneNumberAuthHelper helper = App.Companion.getInstance().getPhoneAuthHelper();
                if (helper != null) {
                    helper.hideLoginLoading();
                }
            }

        }

        /**
         * Saving is left to handleLoginResult, so the user is not stored while the unsubscribe
         * dialog is showing.
         */
        private static Unit saveUserAndRouteHome(Activity activity, User user) {
            Intrinsics.checkNotNullParameter(activity, "$activity");
            Intrinsics.checkNotNullParameter(user, "it");
            INSTANCE.handleLoginResult(user, activity, () -> navigateAfterLogin(activity));
            return Unit.INSTANCE;
        }

        /**
         * Callback for handleLoginResult. It runs the stored openAuthPage callback, closes the
         * auth page, and only when a relogin was pending clears the flag and opens MainActivity.
         */
        private static Unit navigateAfterLogin(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "$activity");
            Function0<Unit> callback = OneClickLogin.getCallback();
            if (callback != null) {
                callback.invoke();
            }
            PhoneNumberAuthHelper helper = App.Companion.getInstance().getPhoneAuthHelper();
            if (helper != null) {
                helper.quitLoginPage();
            }
            if (App.Companion.getInstance().isNeedsRelogin()) {
                App.Companion.getInstance().setNeedsRelogin(false);
                activity.startActivity(new Intent((Context) activity, MainActivity.class));
            }
            return Unit.INSTANCE;
        }

        /**
         * Logs the raw response, then uses the numeric code to choose between returning quietly
         * and showing the SDK message. For example "700002" returns at once, while "600011" shows
         * a toast and then hides the loading indicator.
         */
        public void onTokenFailed(String ret) {
            Map<String, String> props = MapsKt.mapOf(TuplesKt.to("machineInfo", AppHelper.INSTANCE.getDeviceInfoJson(activity)), TuplesKt.to("response", ret));
            MobclickAgent.onEvent(activity, "login_once_fail", props);

            try {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                String codeText = tokenRet.getCode();
                Intrinsics.checkNotNullExpressionValue(codeText, "getCode(...)");
                // A non-numeric code throws here; the catch only prints it, so execution still
                // reaches hideLoginLoading.
                int code = Integer.parseInt(codeText);
                // Codes 700000 through 700010 return from inside the try, which skips both the
                // toast and hideLoginLoading below.
                if (700000 <= code && code < 700011) {
                    return;
                }

                ToastUtil.INSTANCE.toastShort(this, tokenRet.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
            }

            PhoneNumberAuthHelper helper = App.Companion.getInstance().getPhoneAuthHelper();
            if (helper != null) {
                helper.hideLoginLoading();
            }
        }
    }

    /**
     * Fills the register award dialog laid out as R.layout.M with the user's award count and wires
     * its button.
     */
    private static final class RegisterAwardDialogBinder implements DialogBuilder.ViewCallback {
        private final User user;

        public RegisterAwardDialogBinder(User user) {
            this.user = user;
        }

        public void onViewCreated(Object binding, Dialog dialog) {
            bindRegisterAwardDialog((ItemImageBaseBinding) binding, dialog);
        }

        public void bindRegisterAwardDialog(ItemImageBaseBinding dialogBinding, final Dialog dialog) {
            Intrinsics.checkNotNullParameter(dialogBinding, "dialogBinding");
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            TextView textTwo = dialogBinding.textTwo;
            textTwo.setText(StringResources.INSTANCE.getContextString(App.Companion.getInstance(), R.string.o0));
            TextView textOne = dialogBinding.textOne;
            // A missing business object or a null count both show 0; for example a count of 50
            // shows "50" followed by the Y0 string.
            Business business = this.user.getBusiness();
            int awardCount = 0;
            if (business != null) {
                Integer count = business.getRegister_award_phantom_stone_count();
                if (count != null) {
                    awardCount = count;
                }
            }
            textOne.setText(awardCount + App.Companion.getInstance().getString(R.string.Y0));
            // The block's click closes this dialog and opens the daily sign dialog, the same one
            // shown when there is no award.
            dialogBinding.blockTextOne.setOnClickListener((v) -> onDismissAndAuth(dialog, v));
        }

        private static final void onDismissAndAuth(Dialog dialog, View view) {
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
            final Activity topActivity = App.Companion.getInstance().getTopActivity();

            if (topActivity != null) {
                AppDialogs.INSTANCE.showDailySignDialog(topActivity, null);
            }
        }
    }

    /**
     * Custom view added to the auth page by openAuthPage. It reveals the k4 row, tints the n1 icon
     * and sends k4 clicks to the manual phone login screen.
     */
    private static final class AuthViewDelegate extends AbstractPnsViewDelegate {
        private final Activity activity;

        public AuthViewDelegate(Activity activity) {
            this.activity = activity;
        }

        public void onViewCreated(View view) {
            if (view != null) {
                LinearLayout otherLogin = (LinearLayout)view.findViewById(R.id.k4);
                if (otherLogin != null) {
                    otherLogin.setVisibility(View.VISIBLE);
                }
            }

            if (view != null) {
                ImageView icon = (ImageView)view.findViewById(R.id.n1);
                if (icon != null) {
                    int iconColor = -15395563;
                    icon.setColorFilter(iconColor);
                }
            }

            if (view != null) {
                LinearLayout otherLogin = (LinearLayout)view.findViewById(R.id.k4);
                if (otherLogin != null) {
                    // The activity captured at construction is the one used for navigation, which
                    // is why openAuthPage builds a new delegate on each call.
                    otherLogin.setOnClickListener((v) -> onOtherLoginClick(activity, v));
                }
            }

        }

        /**
         * Closes the one-click page before opening PhoneLoginFragment so the two screens are not
         * stacked.
         */
        private static final void onOtherLoginClick(Activity activity, View v) {
            Intrinsics.checkNotNullParameter(activity, "$activity");
            final PhoneNumberAuthHelper helper = App.Companion.getInstance().getPhoneAuthHelper();
            if (helper != null) {
                helper.quitLoginPage();
            }

            Navigator.launchContainerDefaults(Navigator.INSTANCE, activity, PhoneLoginFragment.class.getCanonicalName(), null, null, 6, null);
        }
    }

    /**
     * Passed to accelerateLoginPage in setAuthListeners; both results are ignored, so a failed
     * prefetch has no visible effect.
     */
    private static final class PreLoginListener implements PreLoginResultListener {
        public void onTokenSuccess(String vendor) {
        }

        public void onTokenFailed(String vendor, String ret) {
        }
    }
}
