/*
 * Drives the app's start path in Robolectric against FakeServer. Each test builds the splash,
 * login, onboarding or main activity, runs the main looper until an expected intent or dialog
 * appears, and then starts the next activity by hand from the recorded intent. idleUntil is the
 * one wait loop behind the waiting helpers; nextStarted, privacyDialog and loggedInUser build on
 * it. The class-wide security manager turns a process exit into a SecurityException, so restart
 * and crash flows can be followed inside the test JVM.
 */
package com.welledor.huanhuan.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.SpUtils
import cat.ereza.customactivityoncrash.provider.CaocInitProvider
import app.login.NicknameFragment
import app.login.PhoneLoginFragment
import app.login.WelcomeFragment
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.SplashActivity
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.common.CrashActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.onehttp.OneHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.security.Permission
import java.time.Duration

/** The start path (issue 7, jobs 1-4, 6, 7) through the real App against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once per class, before the first test's application is created, so every test's
            // requests go to the same FakeServer.
            System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
            // CustomActivityOnCrash ends the process with System.exit after a restart: not the test JVM
            System.setSecurityManager(object : SecurityManager() {
                // Left empty so every other permission check passes and only exits are refused.
                override fun checkPermission(perm: Permission) {}
                // Throwing here makes a System.exit call unwind as a SecurityException through its
                // caller instead of ending the JVM; idleUntil and the crash test catch it.
                override fun checkExit(status: Int) = throw SecurityException("exit $status")
            })
        }

        // Restored after the class so later code in the same JVM can exit again.
        @JvmStatic
        @AfterClass
        fun done() = System.setSecurityManager(null)
    }

    /**
     * A getter rather than a stored value, because each test runs with its own App instance.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun device() {
        // a device has an ANDROID_ID (the app's device id); Robolectric's is unset
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SpUtils.instance = null // each test is a fresh install: not the previous test's preferences
    }

    /**
     * Each round advances the main looper by 100 ms of simulated time, then sleeps 5 ms of real
     * time so replies from other threads can land; after 15 s of real time the check fails with
     * the awaited step's name.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // a restart's refused process exit (see server()) ends only the task that asked for it
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }.exceptionOrNull()?.let { if (it !is SecurityException) throw it }
            Thread.sleep(5)
        }
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls yield successive
     * starts; the lambda keeps it because the condition must return a Boolean.
     */
    private fun nextStarted(what: String): Intent {
        var next: Intent? = null
        idleUntil(what) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * The class comes from the intent's component name, hence the unchecked cast; setup drives the
     * activity through create, start and resume.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * The fragment placed in the activity's content view, or null; an activity that is not a
     * FragmentActivity makes the cast throw.
     */
    private fun page(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(android.R.id.content)

    /**
     * ShadowDialog keeps every dialog shown so far, so the match is the most recent one still
     * showing with an agree button; not excludes a known earlier dialog.
     */
    private fun privacyDialog(not: Dialog? = null): Dialog {
        var found: Dialog? = null
        idleUntil("the privacy dialog") {
            found = ShadowDialog.getShownDialogs().lastOrNull { it !== not && it.isShowing && it.findViewById<View>(R.id.btn_agree) != null }
            found != null
        }
        return found!!
    }

    /** A user logged in by phone earlier (saved as the app saves it), the privacy agreed. */
    private fun loggedInUser(): User {
        // postRequest with only a completion callback returns a user from FakeServer; the login
        // type is set before saveUser so the saved record carries it.
        var user: User? = null
        OneHttpClient.getInstance().postRequest(onCompleted = { user = it })
        idleUntil("a user") { user != null }
        user!!.login_type = 1
        app.saveUser(user)
        SpUtils.getInstance().putBoolean("DEFAULT_PRIVACY_AGREED", true)
        return user!!
    }

    @Test
    fun firstStartAsksPrivacyThenOpensSmsLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = privacyDialog()
        assertEquals(0, app.user.login_type) // the anonymous login
        assertFalse(app.user.token.isNullOrEmpty())
        val agreement = app.config!!.user_agreement // the update check's config
        val tips = dialog.findViewById<TextView>(R.id.tv_tips)
        (tips.text as Spanned).getSpans(0, tips.text.length, ClickableSpan::class.java)[0].onClick(tips)
        val web = nextStarted("the agreement page")
        assertEquals("com.welledor.huanhuan.ui.web.WebViewActivity", web.component!!.className)
        assertEquals("$agreement?isZoom=1", web.getStringExtra("URL"))
        val page = start(web) as com.welledor.huanhuan.ui.web.WebViewActivity
        assertEquals("$agreement?isZoom=1", shadowOf(page.binding.webview).lastLoadedUrl)

        // Agreeing must both finish the splash and initialise one-click login before the login
        // page opens.
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        val login = start(nextStarted("the login page"))
        assertTrue(splash.isFinishing)
        assertNotNull(app.phoneAuthHelper) // one-click login initialised after the agreement
        assertTrue(login is ContainerActivity && page(login) is PhoneLoginFragment)
    }

    @Test
    fun disagreeExitsStartsNoSdkAndAsksAgain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val first = privacyDialog()
        first.findViewById<View>(R.id.btn_disagree).performClick()
        idleUntil("the exit") { splash.isFinishing }
        assertNull(app.phoneAuthHelper)
        assertFalse(SpUtils.getInstance().getBoolean("DEFAULT_PRIVACY_AGREED", false))

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        privacyDialog(not = first)
    }

    @Test
    fun smsLoginOnboardsNewUserToMain() {
        val login = Robolectric.buildActivity(ContainerActivity::class.java,
            Intent(app, ContainerActivity::class.java).putExtra("fragment", PhoneLoginFragment::class.java.name)).setup().get()
        val form = (page(login) as PhoneLoginFragment).binding
        // Both an empty and a five-digit number are refused locally with the same toast, and
        // FakeServer records no code for either.
        for (bad in listOf("", "12345")) {
            form.editText2.setText(bad)
            form.blTextView2.performClick()
            assertEquals(app.getString(R.string.H2), ShadowToast.getTextOfLatestToast())
            assertNull(FakeServer.loginCode(bad))
        }
        val phone = "13800000001"
        form.editText2.setText(phone)
        form.blTextView2.performClick()
        // The code is read back from FakeServer, as a user would read the SMS.
        idleUntil("the SMS code") { FakeServer.loginCode(phone) != null }
        form.editText.setText(FakeServer.loginCode(phone))
        form.checkBox.isChecked = true
        form.blTextView.performClick()

        val nickname = start(nextStarted("the gender page"))
        val onboarding = (page(nickname) as NicknameFragment).binding
        onboarding.radioButton2.isChecked = true
        idleUntil("the nickname panel") { onboarding.linearLayout2.visibility == View.VISIBLE }
        // back to the genders, the same one tapped again leads on again
        @Suppress("DEPRECATION") nickname.onBackPressed()
        assertEquals(View.VISIBLE, onboarding.linearLayout.visibility)
        onboarding.radioButton2.performClick()
        idleUntil("the nickname panel again") { onboarding.linearLayout2.visibility == View.VISIBLE }
        // rand_nickname fills a suggestion: the first tap fetches the list, a tap after it (the click
        // guard drops taps under 500 ms apart) takes the first name
        idleUntil("a nickname") {
            // Each round that finds no name yet sleeps 600 ms and taps again, returning false; the
            // first tap fetches the list, a later one fills the first name, expected to start with
            // Nick.
            onboarding.editText.text.toString().startsWith("Nick") || false.also { Thread.sleep(600); onboarding.blTextView2.performClick() }
        }
        onboarding.editText.setText("")
        assertFalse(onboarding.blTextView.isEnabled) // an empty nickname is refused
        onboarding.editText.setText("Tester")
        onboarding.blTextView.performClick()

        val welcome = start(nextStarted("the welcome page"))
        assertTrue(page(welcome) is WelcomeFragment)
        (page(welcome) as WelcomeFragment).binding.label.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted("the main screen").component!!.className)
        assertEquals("Tester", app.user.name)
    }

    @Test
    fun laterStartLoggedInOpensMain() {
        val user = loggedInUser()
        app.loadSavedUser() // what the next process start reads
        assertEquals(user.token, app.user.token)
        // With a saved phone login and the privacy agreed, the splash goes straight to main
        // without a dialog, keeping the same token.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = nextStarted("the main screen")
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(user.token, app.user.token)
        assertTrue(start(main) is MainActivity)
    }

    @Test
    fun code3001LogsOutToLoginPage() {
        loggedInUser()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The next user-info request answers with code 3001, which must restart through the
        // splash, clear the login and end on the phone login page.
        FakeServer.failNext("api/user/mine/get_user_info", 3001, "Please log in again")
        OneHttpClient.getInstance().fetchUserInfo()
        val splash = start(nextStarted("the restart"))
        assertTrue(splash is SplashActivity)
        assertFalse(app.isLoggedIn())
        val login = start(nextStarted("the login page"))
        assertTrue(page(login) is PhoneLoginFragment)
    }

    @Test
    fun crashOpensCrashActivityWhoseRestartStartsSplash() {
        // The handler is saved and restored so the crash library's handler is not left in place
        // for later tests in this JVM.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Robolectric.setupContentProvider(CaocInitProvider::class.java) // the manifest's provider installs the crash handler
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Calling the installed handler directly on this thread makes the library start its screen
        // and then exit, which is refused, so the result holds a SecurityException.
        val crash = runCatching { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom")) }
        Thread.setDefaultUncaughtExceptionHandler(before)
        assertTrue(crash.exceptionOrNull() is SecurityException) // the library ends the process after starting its screen
        val screen = start(nextStarted("the crash screen"))
        assertTrue(screen is CrashActivity)
        val restart = (screen.window.decorView as android.view.ViewGroup).findViewsWithText("重新启动")
        // The restart tap also tries to exit, so its exception is dropped before the splash intent
        // is checked.
        runCatching { restart.performClick() }
        assertEquals(SplashActivity::class.java.name, nextStarted("the splash").component!!.className)
    }

    /**
     * Returns the first view matching the text, cast to Button; it throws if none matches or the
     * match is not a Button.
     */
    private fun android.view.ViewGroup.findViewsWithText(text: String): Button =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first() as Button
}
