/*
 * Checks two one-time states across two starts of MainActivity: the messages tab's unread badge,
 * cleared by dragging it away, and the explore tab's creator guide, hidden once its time runs out.
 * setUp points the client at FakeServer, records background crashes and saves a token-login user;
 * tearDown clears SpUtils.instance after each test. Each test acts on a first MainActivity and
 * then opens a second one to check the change was kept.
 */
package com.welledor.huanhuan.ui.main

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.common.SpUtils
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.view.DragIndicatorView
import com.welledor.huanhuan.view.TabItemView
import com.welledor.onehttp.OneHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The tab bar's unread badge (12) and the explore tab's creator guide (16), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainTabJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        var user: User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        App.instance.saveUser(user)
    }

    @After
    fun tearDown() {
        // Nulling the singleton makes the next getInstance() build a new one for the next test.
        SpUtils.instance = null
    }

    /**
     * Unlike a bare loop, it also rethrows a crash recorded on the last pass; waitFor(2000) {
     * false } serves as a plain two-second run of the main looper.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java)).setup().get()

    /**
     * The bar's first child is taken as the row of items and only its TabItemView children are
     * counted, so index 0 is the first tab item and 1 the second even when other views sit in the
     * row.
     */
    private fun tab(main: MainActivity, index: Int): TabItemView {
        val row = main.binding.navigationView.getChildAt(0) as android.view.ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TabItemView>()[index]
    }

    /** The messages tab's unread badge. */
    private fun badge(main: MainActivity): DragIndicatorView = tab(main, 0).findViewById(R.id.Ta)

    /**
     * Sends one single-pointer event at the current uptime with x used for both coordinates, so a
     * move to 600f goes 600 pixels right and down from a down at 0.
     */
    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, x, 0))
    }

    @Test
    fun draggingTheUnreadBadgeAwayClearsTheUnreadCount() {
        // another person wrote while the user was away (their token on the request, as from their device)
        var other: User? = null
        // postRequest gives a second user, whose token is used below to write to the saved user.
        OneHttpClient.getInstance().postRequest(onCompleted = { other = it })
        waitFor { other != null }
        // A raw HTTP POST to the URL FakeServer.start() returns with the send path appended, so
        // the request carries the other user's token header instead of the saved user's.
        val connection = java.net.URL("${FakeServer.start()}api/v1/user/chat/send_message").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("token", other!!.token)
        connection.outputStream.use { it.write("""{"type":0,"to_profile_id":"${App.instance.user.user_id}","content":"Anyone there"}""".toByteArray()) }
        // A body starting with code 0 confirms the send succeeded before the badge is looked for.
        assertTrue(connection.inputStream.reader().readText().startsWith("{\"code\":0"))
        val first = main()
        waitFor { badge(first).visibility == View.VISIBLE }
        // The badge text is read as an integer count; toInt() throws if it is not one.
        assertTrue(badge(first).text.toString().toInt() > 0)
        // Down at 0, move to 600 and up at 600 together make the drag that dismisses the badge.
        touch(badge(first), MotionEvent.ACTION_DOWN, 0f)
        touch(badge(first), MotionEvent.ACTION_MOVE, 600f)
        touch(badge(first), MotionEvent.ACTION_UP, 600f)
        assertEquals(View.GONE, badge(first).visibility)
        // Runs the looper for two seconds so the clearing can reach the server and the app's count
        // before the count is checked.
        waitFor(2000) { false }
        assertEquals(0, App.instance.getBadgeCount())
        // the server counts nothing unread now: the next start shows no badge
        val next = main()
        waitFor(2000) { false }
        assertEquals(View.GONE, badge(next).visibility)
    }

    @Test
    fun theExploreTabShowsTheCreatorGuideUntilItsTimeIsUp() {
        val first = main()
        tab(first, 1).performClick()
        val explore = first.supportFragmentManager.fragments.filterIsInstance<app.ui.explore.WorldFragment>().single()
        waitFor { explore.binding.guideViewCreator.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, explore.binding.guideViewCreator.visibility)
        // Advances the looper clock by ten seconds in one step, which runs the delayed hiding of
        // the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.GONE, explore.binding.guideViewCreator.visibility)
        assertTrue(SpUtils.getInstance().getBoolean("GUIDE_CREATOR"))
        // seen once: the next start's explore tab shows no guide
        val next = main()
        tab(next, 1).performClick()
        val again = next.supportFragmentManager.fragments.filterIsInstance<app.ui.explore.WorldFragment>().single()
        // Gives the second explore tab a second to load; its guide must stay GONE throughout.
        waitFor(1000) { false }
        assertEquals(View.GONE, again.binding.guideViewCreator.visibility)
    }
}
