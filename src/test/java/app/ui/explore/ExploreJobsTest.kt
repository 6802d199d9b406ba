/*
 * Checks the explore tab in Robolectric against FakeServer: the character lists on its tabs, the
 * search's people and worlds pages, and the floating creator button. setUp logs a user in and
 * loads the config, then saves both into App. person() and postAs() create other users and act as
 * them over plain HTTP, so the server holds data the app itself never created. exploreTab() opens
 * MainActivity and taps the bottom bar to reach the visible WorldFragment. waitFor advances the
 * main looper's clock until the server's answers show in the views.
 */
package app.ui.explore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.group.GroupListFragment
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserInfo
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.main.home.TabListFragment
import com.welledor.huanhuan.ui.web.WebViewActivity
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
import java.net.HttpURLConnection
import java.net.URL

/** The explore tab against the server stand-in: its tabs (13), the search's people and worlds (15), the creator button (16). */
@RunWith(RobolectricTestRunner::class)
class ExploreJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Written by the default uncaught exception handler from any thread; waitFor rethrows it on
     * the test thread.
     */
    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click logged-in user and the config, as the splash leaves them
        var user: User? = null
        var config: APPConfig? = null
        // Both requests run at the same time, and the wait below needs both answers.
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        OneHttpClient.getInstance().fetchConfig(onSuccess = { config = it })
        waitFor { user != null && config != null }
        App.instance.saveUser(user)
        App.instance.setConfig(config)
    }

    /** The next test starts as a fresh install, not with this test's logged-in user. */
    @After
    fun tearDown() {
        app.common.SpUtils.instance = null
    }

    /**
     * Each pass advances the main looper's clock by 50 ms, so delayed posts run as well as due
     * ones. After 10 s it gives up without failing and leaves that to the caller's assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    private fun texts(view: View): List<String> = when {
        // isShown also requires every ancestor to be visible and the view to be attached to a
        // window, not just the view's own flag.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A user of another device (an anonymous login there). */
    private fun person(): User {
        var user: User? = null
        // Answers through onCompleted with a logged-in user that has its own token.
        OneHttpClient.getInstance().postRequest(onCompleted = { user = it })
        waitFor { user != null }
        return user!!
    }

    /** [user] calls [path] with [json] from their own device. */
    private fun postAs(user: User, path: String, json: String) {
        // A plain HttpURLConnection carrying the user's token header, so the request goes around
        // OneHttpClient and the app's saved user.
        val connection = URL("${FakeServer.start()}$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("token", user.token)
        connection.outputStream.use { it.write(json.toByteArray()) }
        // The JSON reply must begin with code 0. Reading inputStream is also what sends the
        // request.
        assertTrue(connection.inputStream.reader().readText().startsWith("{\"code\":0"))
    }

    /** The explore tab, as the bottom bar's "发现" opens it. */
    private fun exploreTab(): WorldFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java)).setup().get()
        val titles = ArrayList<View>()
        // Finds the view showing the title. The tap on the next line goes to that view's
        // grandparent.
        main.binding.navigationView.findViewsWithText(titles, "发现", View.FIND_VIEWS_WITH_TEXT)
        (titles.single().parent.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Of the fragments in container u0, only the one that is added and not hidden is the shown
        // tab, and it must be a WorldFragment.
        return main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 } as WorldFragment
    }

    @Test
    fun eachExploreTabListsTheCharactersInItsOwnOrder() {
        // three people like Character 3 from their devices
        repeat(3) { postAs(person(), "api/v1/ai/like", """{"ai_user_id":"ai3","is_like":true}""") }
        val explore = exploreTab()
        var tabs: TabListFragment? = null
        // The assignment inside the lambda keeps the fragment that was found; the wait ends when
        // it shows four tabs.
        waitFor { tabs = explore.childFragmentManager.fragments.filterIsInstance<TabListFragment>().firstOrNull(); tabs?.binding?.tabLayout?.tabCount == 4 }
        /** The names the page of [tab] ("全部", "New", "Popular") lists, in order. */
        fun listed(tab: Int): List<String?> {
            // Selecting the tab is what brings its page into the child fragment manager.
            tabs!!.binding.tabLayout.getTabAt(tab)!!.select()
            var page: AIUserListFragment? = null
            waitFor {
                page = tabs!!.childFragmentManager.fragments.filterIsInstance<AIUserListFragment>()
                    .firstOrNull { it.requireArguments().getInt("EXTRA_TYPE") == (tabs!!.binding.tabLayout.getTabAt(tab)!!.tag as Int) }
                // dataList may throw before the page has loaded; runCatching counts that as not
                // ready yet.
                page?.let { runCatching { it.dataList.isNotEmpty() }.getOrDefault(false) } == true
            }
            return page!!.dataList.map { (it as AIUserInfo).name }
        }
        assertEquals("Character 1", listed(0).first())
        // On tab 2 the highest-numbered characters come first: Character 12, then Character 11.
        assertEquals(listOf("Character 12", "Character 11"), listed(2).take(2))
        // Character 3, the one liked three times in this test, heads tab 3.
        assertEquals("Character 3", listed(3).first())
    }

    @Test
    fun theSearchFindsAPersonAndAWorldByName() {
        val somebody = person()
        // The world's name starts with the person's name, so one search can find both.
        postAs(somebody, "api/v1/group/add", """{"name":"${somebody.name} Valley"}""")
        val explore = exploreTab()
        explore.binding.moreImage.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent from the record as it returns it, so the intent
        // is kept in started the moment it appears.
        waitFor { shadowOf(application).nextStartedActivity?.also { started = it } != null }
        val search = Robolectric.buildActivity(ContainerActivity::class.java, started!!).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        search.binding.searchInput.setText(somebody.name)
        // Sends the search action as the keyboard would, which runs the search.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the 用户 tab: the person, with their shown id
        search.binding.tabLayout.getTabAt(3)!!.select()
        var people: Fragment? = null
        // Waits for a people page whose shown texts include the searched name.
        waitFor { people = search.childFragmentManager.fragments.filterIsInstance<UserSearchAdapter>().firstOrNull(); people?.view?.let { somebody.name!! in texts(it) } == true }
        // If no page was found, the message lists the pages and the pager's current item.
        check(people != null) { "pages: ${search.childFragmentManager.fragments}, at ${search.binding.pager.currentItem}" }
        assertTrue(texts(people!!.requireView()).toString(), somebody.user_id_for_show.toString() in texts(people!!.requireView()))
        // the 小世界 tab: their world
        search.binding.tabLayout.getTabAt(2)!!.select()
        var worlds: Fragment? = null
        waitFor { worlds = search.childFragmentManager.fragments.filterIsInstance<GroupListFragment>().firstOrNull(); worlds?.view?.let { "${somebody.name} Valley" in texts(it) } == true }
        assertTrue("${somebody.name} Valley" in texts(worlds!!.requireView()))
    }

    @Test
    fun theCreatorButtonOpensTheCreatorPage() {
        exploreTab().binding.ivFloating.performClick()
        var started: Intent? = null
        waitFor { shadowOf(application).nextStartedActivity?.also { started = it } != null }
        // The button must start WebViewActivity.
        assertEquals(WebViewActivity::class.java.name, started!!.component!!.className)
        val url = started!!.getStringExtra("URL")!!
        // The URL is the config's creator_url with "/create?fullScreen=1" appended.
        assertEquals("${App.instance.config!!.creator_url}/create?fullScreen=1", url)
        // the stand-in serves that page
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }
}
