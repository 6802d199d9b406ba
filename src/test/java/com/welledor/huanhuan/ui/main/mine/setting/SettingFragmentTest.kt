/*
 * Follows the path from the mine tab's settings button to SettingFragment, and from its agreement
 * row to WebViewActivity, checking the URL passed on. setUp saves both a token user and the
 * fetched APPConfig, since the expected URL is read from the config. Robolectric only records each
 * started intent, so nextStarted picks it up and the test builds the next activity from it by
 * hand.
 */
package com.welledor.huanhuan.ui.main.mine.setting

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.profile.ProfileFragment
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.onehttp.OneHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings page as the "mine" tab's gear opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // a crash on another thread fails the test here instead of the crash screen's handler ending the VM
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click logged-in user and the config, as the splash leaves them
        var user: User? = null
        var config: APPConfig? = null
        // Both requests run at the same time; the wait holds until both callbacks have fired, in
        // either order.
        OneHttpClient.getInstance().postToken(onSuccess = { user = it })
        OneHttpClient.getInstance().fetchConfig(onSuccess = { config = it })
        waitFor { user != null && config != null }
        App.instance.saveUser(user)
        // Saved so the agreement row has a config to take its URL from, as the last assert
        // compares.
        App.instance.setConfig(config)
    }

    /** The next test starts as a fresh install, not with this test's logged-in user. */
    @After
    fun tearDown() {
        app.common.SpUtils.instance = null
    }

    /** Runs the main looper until [done] holds (the answers arrive on the main thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Waits for the next started intent of any activity and returns it; next!! throws if none came
     * within the 10-second deadline.
     */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call sees the next one in
        // order.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun theGearOpensSettingsWhoseAgreementRowOpensTheConfigsAgreement() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.MINE)).setup().get()
        // The shown tab root is the added, visible fragment in R.id.u0; the cast fails if the mine
        // tab's root is not a ProfileFragment.
        val mine = main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 } as ProfileFragment
        mine.binding.ivSetting.performClick()
        // Builds ContainerActivity from the intent the settings button started; the page it shows
        // is read from android.R.id.content.
        val container = Robolectric.buildActivity(ContainerActivity::class.java, nextStarted()).setup().get()
        val page: Fragment? = container.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(page is SettingFragment)
        val settings = page as SettingFragment
        // Polls until the fragment has created its view, before its binding is read.
        waitFor { settings.view != null }
        assertEquals("用户协议", settings.binding.userAgreementItem.title.text.toString())
        settings.binding.userAgreementItem.root.performClick()
        val web = nextStarted()
        assertEquals("com.welledor.huanhuan.ui.web.WebViewActivity", web.component!!.className)
        // The expected URL is the config's user_agreement with ?isZoom=1 appended, so a config
        // value ending in /agreement gives /agreement?isZoom=1.
        assertEquals("${App.instance.getConfig()!!.user_agreement}?isZoom=1", web.getStringExtra("URL"))
    }
}
