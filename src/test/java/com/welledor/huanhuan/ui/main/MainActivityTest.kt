/*
 * Runs MainActivity under Robolectric against FakeServer's URL with a saved user, and checks which
 * tab root each entry point shows and what that root lists. setUp sets the base URL property,
 * records uncaught thread exceptions and stores a user from postRequest; each test then seeds data
 * through OneHttpClient, opens the activity and polls with waitFor. The main looper has to be
 * idled for network answers and fragment transactions to land, which is why waitFor runs the
 * looper and shownPage is read only after it.
 */
package com.welledor.huanhuan.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import channel.ChannelInfo
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.server.FakeServer
import com.welledor.onehttp.OneHttpClient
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

/** The main screen against the server stand-in: the tab bar switches the tab roots, which show their first data. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    @Before
    fun setUp() {
        // Set before the first request in setUp, so every OneHttpClient call in this class is
        // addressed to FakeServer's URL.
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // a crash on another thread fails the test here instead of the crash screen's handler ending the VM
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // a device id, as a real device has one (Robolectric's is unset)
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a user of the stand-in, as the splash's anonymous login leaves it
        var user: com.welledor.huanhuan.data.User? = null
        // The callback only fires while waitFor idles the looper, so user is read after the loop
        // and then saved for MainActivity to start with.
        OneHttpClient.getInstance().postRequest(onCompleted = { user = it })
        waitFor { user != null }
        com.welledor.huanhuan.App.instance.saveUser(user)
    }

    /**
     * Written by whichever thread crashed and rethrown on the test thread by waitFor's next pass;
     * null means no crash so far.
     */
    private var crash: Throwable? = null

    /** Runs the main looper until [done] holds (the answers arrive on the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // A 10-second deadline. When done never holds, the loop just returns without failing, so
        // each test repeats its condition as an assert to get the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Checked before each idle so a background crash ends the wait at once instead of
            // running on to the deadline.
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives network threads time to answer before the next idle.
            Thread.sleep(10)
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the tab root is
     * attached when this returns.
     */
    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** The tab root shown in the page frame. */
    private fun shownPage(activity: MainActivity): Fragment =
        activity.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 }

    /**
     * Collects the text of every TextView under view depth-first, in child order; other leaves add
     * nothing, so a row with a name and a time gives [name, time] and a layout with no TextView
     * gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun itOpensOnTheMessagesTabWithItsSessions() {
        // Sent before the activity opens so the session already exists when the messages tab first
        // loads.
        var sent = false
        OneHttpClient.getInstance().sendPrivateMsg(arrayOf("ai_user_id" to "ai1", "content" to "Hello"), { sent = true })
        waitFor { sent }
        val activity = open()
        val page = shownPage(activity)
        // With no TAB_ENUM extra, the root shown is the messages tab's HomeTabsFragment.
        assertTrue(page is app.chat.HomeTabsFragment)
        waitFor { "You said: Hello" in texts(page.requireView()) }
        assertTrue("You said: Hello" in texts(page.requireView()))
    }

    @Test
    fun worldExtraOpensTheWorldTabWithItsWorlds() {
        var created = false
        // Created before opening so the world list loaded on open already holds Tide World.
        OneHttpClient.getInstance().createGroup(arrayOf("name" to "Tide World"), { created = true })
        waitFor { created }
        val activity = open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD))
        val page = shownPage(activity)
        assertTrue(page is app.group.WorldFragment)
        // rows are laid out as they come into view: scroll to the end of the list, where the new world is
        val list = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.W5)
        // Scrolls to the last item on every pass because items can arrive after the first pass;
        // with no adapter yet itemCount falls back to 1, giving position 0. The texts are joined
        // into one string, so any row text containing Tide World matches.
        waitFor { list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1); "Tide World" in texts(page.requireView()).joinToString() }
        assertTrue(texts(page.requireView()).any { it.contains("Tide World") })
    }

    @Test
    fun theExploreTabShowsTheRecommendedCharacters() {
        // Opened on the world tab so the click below has to switch to a different tab.
        val activity = open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD))
        // the explore tab's item (TabItemView) is the grandparent of its title
        val titles = ArrayList<View>()
        // Finds the explore item by its title text 发现 in the navigation view; single() fails if
        // that text is missing or shown twice.
        activity.binding.navigationView.findViewsWithText(titles, "发现", View.FIND_VIEWS_WITH_TEXT)
        (titles.single().parent.parent as View).performClick()
        // Runs the fragment transaction the click queued, before shownPage reads the fragments.
        shadowOf(Looper.getMainLooper()).idle()
        val page = shownPage(activity)
        // The explore root is app.ui.explore.WorldFragment, a different class from the world tab's
        // app.group.WorldFragment.
        assertTrue(page is app.ui.explore.WorldFragment)
        waitFor { "Character 1" in texts(page.requireView()) }
        assertTrue("Character 1" in texts(page.requireView()))
    }

    @Test
    fun aDeepLinkGivenToTheSplashReachesMainActivity() {
        // a logged-in user who has agreed to the privacy terms: the splash goes on to MainActivity
        var user: com.welledor.huanhuan.data.User? = null
        // The token login's user replaces the one saved in setUp.
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        com.welledor.huanhuan.App.instance.saveUser(user)
        app.common.SpUtils.getInstance().putBoolean("DEFAULT_PRIVACY_AGREED", true)
        val link = Uri.parse("huanhuan://open/world?id=7")
        val application = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(com.welledor.huanhuan.ui.SplashActivity::class.java,
            Intent(application, com.welledor.huanhuan.ui.SplashActivity::class.java).setData(link)).setup()
        var started: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            // idleFor also advances the looper clock by 100 ms, so delayed splash steps run; a
            // plain idle would only run tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // Started intents for other activities are taken off the queue and dropped; the loop
            // stops at the first MainActivity intent or after 10 seconds.
            started = shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
        }
        // started!! throws if no MainActivity intent came within the deadline.
        assertEquals(link, started!!.data)
        // Opens MainActivity with that intent to check that it keeps the link as its own intent
        // data.
        assertEquals(link, open(started).intent.data)
    }

    @Test
    fun aNewIntentBringsItsTabAndLink() {
        // The controller is kept so newIntent can be delivered to this same running activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD)).setup()
        val activity = controller.get()
        val world = shownPage(activity)
        // Switching to the tab already shown must keep the same fragment instance.
        activity.switchTab(MainActivity.TabEnum.WORLD)
        assertEquals(world, shownPage(activity))
        val link = Uri.parse("huanhuan://open/world?id=1")
        // newIntent reaches the running activity; the asserts check it takes on the new intent's
        // data and keeps the world root.
        controller.newIntent(Intent(activity, MainActivity::class.java).setData(link).putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD))
        assertEquals(link, activity.intent.data)
        assertEquals(world, shownPage(activity))
    }

    @Test
    fun theMineTabShowsTheLoggedInUsersProfile() {
        var user: com.welledor.huanhuan.data.User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it }) // one-click login: login_type 1
        waitFor { user != null }
        com.welledor.huanhuan.App.instance.saveUser(user)
        var renamed = false // on the server only: the name shown must come from get_user_info
        OneHttpClient.getInstance().updateUserInfo(arrayOf("name" to "Mina"), { renamed = true })
        waitFor { renamed }
        // Opened only after the rename so the profile loads the name from the server.
        val activity = open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("TAB_ENUM", MainActivity.TabEnum.MINE))
        val page = shownPage(activity)
        assertTrue(page is app.profile.ProfileFragment)
        // the name is shown with its icons after it
        waitFor { texts(page.requireView()).any { it.startsWith("Mina") } }
        assertTrue(texts(page.requireView()).any { it.startsWith("Mina") })
    }

    @Test
    fun tappingACharacterOnTheExploreTabOpensItsDetail() {
        // Opens on the default tab; the explore tab is then reached through its bar item, as in
        // theExploreTabShowsTheRecommendedCharacters.
        val activity = open()
        val titles = ArrayList<View>()
        activity.binding.navigationView.findViewsWithText(titles, "发现", View.FIND_VIEWS_WITH_TEXT)
        (titles.single().parent.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shownPage(activity)
        waitFor { "Character 2" in texts(page.requireView()) }
        // first() takes the first view showing Character 2, the name inside its row.
        val name = ArrayList<View>().also { page.requireView().findViewsWithText(it, "Character 2", View.FIND_VIEWS_WITH_TEXT) }.first()
        // the row's card takes the tap
        generateSequence(name.parent as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The tap only records the started intent; nextStartedActivity takes it off the queue for
        // the asserts.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.welledor.huanhuan.ui.detail.AIInfoFragment", detail.getStringExtra("fragment"))
        // Robolectric does not launch started activities itself, so ContainerActivity is built
        // from that intent; the fragment it shows is read from android.R.id.content.
        val info = Robolectric.buildActivity(com.welledor.huanhuan.ui.common.ContainerActivity::class.java, detail).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content)!!
        waitFor { "Character 2" in texts(info.requireView()) }
        assertTrue("Character 2" in texts(info.requireView()))
    }
}
