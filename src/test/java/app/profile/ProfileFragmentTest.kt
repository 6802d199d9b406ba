/*
 * Opens another user's profile page in Robolectric against FakeServer and checks what a visitor
 * sees: the follow action, the fans list it leads to, the pages kept across a resume, and the
 * viewer's own balance left hidden. setUp only points the app at FakeServer and fixes the device
 * id. Each test logs in twice through oneClickUser and saves the second user in App as the viewer.
 * It then builds ContainerActivity from the ProfileFragment class name and the first user's id in
 * EXTRA_ID. waitFor pumps the main looper until the server's answers reach the views.
 */
package app.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.notice.tabs.UserRelationFragment
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.onehttp.OneHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Another user's profile (job 57) and the relation list it opens (job 59), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Written by the default uncaught exception handler from any thread; waitFor rethrows it
     * inside its loop.
     */
    private var crash: Throwable? = null

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /**
     * Polls done() for up to 10 s, idling the main looper and sleeping 10 ms on each pass. It
     * returns quietly on timeout, so the assertion after it is what fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Each call logs in through getUserInfoByToken. The tests treat two calls as two different
     * users.
     */
    private fun oneClickUser(): User {
        var user: User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        return user!!
    }

    /**
     * Texts of every TextView under view, depth first, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds and resumes the container activity from the intent and returns it.
     */
    private fun start(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()

    @Test
    fun anotherUsersProfileFollowsThemAndListsTheirFans() {
        val other = oneClickUser()
        // The second login is saved as the viewer, so the page opened for other is seen by someone
        // else.
        val me = oneClickUser().also { App.instance.saveUser(it) }
        // as a relation list row opens a profile: ContainerActivity with the user's EXTRA_ID
        val application = RuntimeEnvironment.getApplication()
        val activity = start(Intent(application, ContainerActivity::class.java)
            .putExtra("fragment", ProfileFragment::class.java.canonicalName).putExtra("bundle", bundleOf("EXTRA_ID" to other.user_id)))
        val profile = activity.supportFragmentManager.findFragmentById(android.R.id.content)!! as ProfileFragment
        waitFor { profile.binding.tvName.text.startsWith(other.name!!) }
        assertTrue(profile.binding.tvName.text.startsWith(other.name!!))
        // The visitor action bar must show on someone else's page.
        assertEquals(View.VISIBLE, profile.binding.layoutVisitorActions.visibility)

        profile.binding.btnFollow.performClick() // not followed yet: follow
        // The test waits for the follow icon as the sign that the follow has taken effect.
        waitFor { profile.binding.ivFollowIcon.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, profile.binding.ivFollowIcon.visibility)

        profile.binding.tv2Desc.performClick() // their fans
        val next = shadowOf(application).nextStartedActivity
        assertEquals(UserRelationFragment::class.java.canonicalName, next.getStringExtra("fragment"))
        val fans = start(next).supportFragmentManager.findFragmentById(android.R.id.content)!!
        // me has just followed other, so me's name must appear among other's fans.
        waitFor { me.name in texts(fans.requireView()) }
        assertTrue(me.name in texts(fans.requireView()))
    }

    @Test
    fun anotherUsersProfileKeepsItsPagesOnResumeAndLeavesMyBalancesOut() {
        val other = oneClickUser()
        oneClickUser().also { App.instance.saveUser(it) }
        val application = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, Intent(application, ContainerActivity::class.java)
            .putExtra("fragment", ProfileFragment::class.java.canonicalName).putExtra("bundle", bundleOf("EXTRA_ID" to other.user_id))).setup()
        val profile = controller.get().supportFragmentManager.findFragmentById(android.R.id.content)!! as ProfileFragment
        // Tab 0's title, or an empty string when the tab or its text is missing.
        fun works() = profile.binding.tabLayout.getTabAt(0)?.text?.toString().orEmpty()
        // The wait ends once tab 0's title contains "(".
        waitFor { "(" in works() }
        val pages = profile.binding.viewPager.adapter
        // back on the page: it loads the profile again
        profile.binding.tabLayout.getTabAt(0)!!.text = ""
        controller.pause().resume()
        waitFor { "(" in works() }
        assertTrue("(" in works())
        // The same adapter instance means the resume reloaded data without rebuilding the pages.
        assertSame(pages, profile.binding.viewPager.adapter)
        // a balance message about my own account (msg_type 21) comes in while their page shows
        EventBus.getDefault().post(Message(msg_type = 21, ext = "{\"electricity_remain_total\":5}"))
        // Runs whatever the post scheduled on the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The viewer's balance section must stay hidden on another user's page.
        assertEquals(View.GONE, profile.binding.layoutVip.visibility)
    }
}
