/*
 * Drives the settings page through Robolectric activities against FakeServer and checks that both
 * logging out and deleting the account leave the device with a new anonymous user. setUp points
 * the client at FakeServer, logs in through postToken and fetchConfig, and stores both results in
 * App before any activity is built. Every asynchronous step goes through waitFor, which idles the
 * main looper until a condition holds and rethrows anything the default uncaught-exception handler
 * caught. settings() sets the main controller, so it must run before assertLoggedOut.
 */
package app.common

import android.content.Intent
import android.os.Looper
import android.view.View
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
import com.welledor.huanhuan.ui.main.mine.setting.SettingFragment
import com.welledor.onehttp.OneHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Log-out (job 11) and deleting the account (job 61) from the settings page, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LogoutJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Written by the handler installed in setUp; waitFor rethrows it on the test thread, so a
     * crash on a background thread fails the test instead of being lost.
     */
    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()
    private lateinit var user: User

    @Before
    fun setUp() {
        // FakeServer.start() gives the base URL that goes into the property, and it is set before
        // setUp's own requests below.
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // A fixed ANDROID_ID gives the device the same identity in every run.
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click logged-in user and the config, as the splash leaves them
        var config: APPConfig? = null
        OneHttpClient.getInstance().postToken(onSuccess = { user = it })
        OneHttpClient.getInstance().fetchConfig(onSuccess = { config = it })
        // isInitialized tests the lateinit without reading it, since reading it would throw until
        // postToken's callback has run.
        waitFor { this::user.isInitialized && config != null }
        App.instance.saveUser(user)
        App.instance.setConfig(config)
    }

    @After
    fun tearDown() {
        SpUtils.instance = null
    }

    /**
     * Polls done for up to 10 seconds, idling the main looper so posted callbacks run and sleeping
     * 10 ms so work on other threads can progress; on timeout it returns without failing, which is
     * why callers assert the condition again afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checked once more because a crash can land during the last pass.
        crash?.let { throw it }
    }

    private lateinit var main: ActivityController<MainActivity>

    /**
     * Picks the one added, visible fragment whose id is R.id.u0; single throws if none or several
     * match.
     */
    private val mine get() = main.get().supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 } as ProfileFragment

    /** The settings page as the "mine" tab's gear opens it. */
    private fun settings(): SettingFragment {
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java)
            .putExtra("TAB_ENUM", MainActivity.TabEnum.MINE)).setup()
        // Waiting for the logged-in name makes sure the tab has loaded the saved user before the
        // gear is tapped.
        waitFor { mine.binding.tvName.text.startsWith(user.name!!) }
        mine.binding.ivSetting.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so also keeps it the first time one
        // appears.
        waitFor { shadowOf(application).nextStartedActivity?.also { next = it } != null }
        val page = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content) as SettingFragment
        waitFor { page.view != null }
        return page
    }

    /** The confirm dialog the page shows; taps its button [id]. */
    private fun confirm(id: Int) {
        var button: View? = null
        // lastOrNull takes the newest dialog still showing, because dialogs already dismissed stay
        // in the shown list.
        waitFor { button = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById(id); button != null }
        button!!.performClick()
    }

    /** The device is an anonymous user now, and the "mine" tab shows that user once it is back. */
    private fun assertLoggedOut() {
        val anonymous = App.instance.user
        assertFalse(App.instance.isLoggedIn())
        assertEquals(0, anonymous.login_type)
        assertNotEquals(user.user_id, anonymous.user_id)
        // Pausing and resuming lets the tab, created under the old user, pick up the anonymous
        // one.
        main.pause().resume()
        waitFor { mine.binding.tvName.text.startsWith(anonymous.name!!) }
        assertTrue(mine.binding.tvName.text.startsWith(anonymous.name!!))
    }

    @Test
    fun logOutLeavesTheDeviceAnonymous() {
        val page = settings()
        assertEquals(View.VISIBLE, page.binding.logoutButton.visibility)
        page.binding.logoutButton.performClick()
        confirm(R.id.right_button)
        waitFor { page.binding.logoutButton.visibility == View.GONE }
        assertEquals(View.GONE, page.binding.logoutButton.visibility)
        assertEquals(View.GONE, page.binding.deleteAccountItem.root.visibility)
        assertLoggedOut()
    }

    @Test
    fun deletingTheAccountLogsOutAndTheServerForgetsIt() {
        val page = settings()
        page.binding.deleteAccountItem.root.performClick()
        // Deleting confirms with left_button, where logging out uses right_button.
        confirm(R.id.left_button)
        waitFor { page.binding.logoutButton.visibility == View.GONE }
        assertEquals(View.GONE, page.binding.deleteAccountItem.root.visibility)
        assertEquals(View.GONE, page.binding.logoutButton.visibility)
        assertLoggedOut()
        // the stand-in has no such user any more
        var error: Throwable? = null
        // showErrorToast false keeps the expected failure quiet; onError receives FakeServer's
        // error, whose message carries the deleted user_id.
        OneHttpClient.getInstance().getProfile(arrayOf("profile_user_id" to user.user_id), onError = { error = it }, showErrorToast = false)
        waitFor { error != null }
        assertEquals("No such user: ${user.user_id}", error!!.message)
    }
}
