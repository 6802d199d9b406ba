/*
 * Covers profile, works, world and notice screens end to end against FakeServer. Other accounts
 * come from person() and act from outside the app through postAs's raw HTTP posts. setUp loads the
 * user and the config together and stores both on App, and tearDown drops the SpUtils instance so
 * the next test rebuilds it. Screens open either through MainActivity on a tab or through
 * ContainerActivity with a fragment name. Dialogs, toasts and popups are read from Robolectric's
 * shadows. Unlike the other tests' loop, waitFor here also advances the main looper clock by 50 ms
 * each pass.
 */
package app.profile

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.chat.GroupNotificationFragment
import app.databinding.ItemSearchInputBinding
import app.databinding.SingleTextBinding
import app.databinding.UserCardBaseBinding
import app.notice.tabs.NotificationTabsFragment
import app.notice.tabs.UserRelationFragment
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.MemberList
import com.welledor.huanhuan.data.Notification
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * People, works and worlds against the server stand-in: my page's counts and balances and my fans (55, 59), another
 * user's page (57), importing a work (60), the world tab's list (17), deleting a world notice (22).
 */
@RunWith(RobolectricTestRunner::class)
class PeopleJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val application get() = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp. Tests use its user_id as the account the app is logged in as.
     */
    private lateinit var me: User

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click login (login_type 1) and the config, as after the login screen
        var user: User? = null
        var config: APPConfig? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        OneHttpClient.getInstance().fetchConfig(onSuccess = { config = it })
        // Both requests are sent before waiting, so they run at the same time, and the wait ends
        // only once both have answered.
        waitFor { user != null && config != null }
        me = user!!
        App.instance.saveUser(me)
        App.instance.setConfig(config)
    }

    @After
    fun tearDown() {
        // SpUtils keeps a shared instance. Clearing it after each test stops stored values from
        // carrying into the next test.
        app.common.SpUtils.instance = null
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            // idleFor moves the looper clock forward 50 ms per pass, so tasks posted with a delay
            // also come due, not just tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    private fun texts(view: View): List<String> = when {
        // isShown requires this view and all its ancestors to be visible. Unlike the other tests'
        // helper, blank texts are kept.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A user of another device (an anonymous login there). */
    private fun person(): User {
        var user: User? = null
        // Nothing from this reply is saved on App, so the app stays logged in as me. The returned
        // token is used only by postAs.
        OneHttpClient.getInstance().postRequest(onCompleted = { user = it })
        waitFor { user != null }
        return user!!
    }

    /** [user] calls [path] with [json] from their own device; answers the reply's text. */
    private fun postAs(user: User, path: String, json: String): String {
        // The base URL comes from FakeServer.start() as in setUp, and the paths passed in have no
        // leading slash.
        val connection = URL("${FakeServer.start()}$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The token header names the caller, so the server takes the request as coming from that
        // user rather than from me.
        connection.setRequestProperty("token", user.token)
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Passes only if the body begins with a zero code, for example {"code":0,...}, and the
        // body is used as the failure message. An HTTP error status makes inputStream throw before
        // the check runs.
        return connection.inputStream.reader().readText().also { assertTrue(it, it.startsWith("{\"code\":0")) }
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so the found intent is kept in
        // next. Repeated calls return later intents.
        waitFor { shadowOf(application).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Every intent is built as ContainerActivity, whatever its component.
     */
    private fun start(intent: Intent): FragmentActivity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()

    private fun page(activity: FragmentActivity): Fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!

    /** The main screen on [tab]; answers the tab root shown. */
    private fun mainTab(tab: MainActivity.TabEnum): Fragment {
        // The tab is passed as the TAB_ENUM extra. The shown root is the single added, non-hidden
        // fragment in container R.id.u0, and single throws on zero or several.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", tab)).setup().get()
        return main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 }
    }

    /** The dialog shown last, once shown (the app's dialogs show after a post). */
    private fun shownDialog(after: Dialog? = null): Dialog {
        // getLatestDialog is the dialog created last. Passing the previous dialog as after makes a
        // chain of dialogs wait for a newer one that is also showing.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it != after && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /** The clickable view showing [text] in [root]. */
    private fun viewWith(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text && it.hasOnClickListeners() }

    /**
     * Depth-first search that returns the first EditText, or null when there is none.
     */
    private fun editIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editIn(g.getChildAt(it)) } }

    /** [user]'s page, as a row of the address book or a search opens it. */
    private fun profileOf(user: User): ProfileFragment = page(start(Intent(application, ContainerActivity::class.java)
        .putExtra("fragment", ProfileFragment::class.java.canonicalName).putExtra("bundle", bundleOf("EXTRA_ID" to user.user_id)))) as ProfileFragment

    @Test
    fun myPageCountsWhoIFollowMyFansAndMyBalancesAndListsTheFans() {
        val fan = person()
        postAs(fan, "api/v1/relation/follow", """{"profile_id":"${me.user_id}","type":0}""")
        var followed = false
        OneHttpClient.getInstance().changeRelation(arrayOf("profile_id" to person().user_id, "type" to 0), { followed = true })
        waitFor { followed }
        val mine = mainTab(MainActivity.TabEnum.MINE) as ProfileFragment
        waitFor { mine.binding.tv2.text.toString() == "1" }
        assertEquals("1", mine.binding.tv1.text.toString())
        assertEquals("1", mine.binding.tv2.text.toString())
        // a new account's balances: its electricity and the register award's phantom stones
        assertEquals("100", mine.binding.tvElectricity.text.toString())
        assertEquals("50", mine.binding.tvStone.text.toString())
        // the fans count opens the fans list
        mine.binding.tv2Desc.performClick()
        val fans = page(start(nextStarted())) as UserRelationFragment
        // The view may still be null right after start, hence the safe call. The fan's name
        // appears once the list's request answers.
        waitFor { fans.view?.let { fan.name!! in texts(it) } == true }
        assertTrue(fan.name!! in texts(fans.requireView()))
    }

    @Test
    fun anotherUsersPageKeepsMyLikeAndTakesAReportAndABlock() {
        val other = person()
        val first = profileOf(other)
        // Waiting on the name means the profile reply has arrived and been bound.
        waitFor { first.binding.tvName.text.toString() == other.name }
        assertEquals("0", first.binding.tvLikeCount.text.toString())
        first.binding.ivLike.performClick()
        waitFor { first.binding.tvLikeCount.text.toString() == "1" }
        // opened again: the like as the stand-in kept it; I am one of their visitors
        val again = profileOf(other)
        waitFor { again.binding.tvName.text.toString() == other.name }
        assertTrue(again.binding.ivLike.isSelected)
        assertEquals("1", again.binding.tvLikeCount.text.toString())
        assertEquals("1", again.binding.tv3.text.toString())
        // the more menu: a report
        again.binding.titleBar.ivRight.performClick()
        val menu = shownDialog()
        // The same label appears on the menu entry and on the input dialog's submit, so each
        // lookup is scoped to its own dialog's decor view.
        viewWith(menu.window!!.decorView, "举报").performClick()
        val input = shownDialog(menu)
        editIn(input.window!!.decorView)!!.setText("Spam messages")
        viewWith(input.window!!.decorView, "举报").performClick()
        // FakeServer.userReports holds each report body as a map, and last picks the newest one
        // for this user.
        waitFor { FakeServer.userReports.any { it["profile_id"] == other.user_id } }
        assertEquals("Spam messages", FakeServer.userReports.last { it["profile_id"] == other.user_id }["content"])
        // then a block, which closes their page; my blacklist lists them
        Thread.sleep(600)
        again.binding.titleBar.ivRight.performClick()
        // Passing input skips the report dialog and waits for the newly opened menu.
        val menu2 = shownDialog(input)
        viewWith(menu2.window!!.decorView, "拉黑").performClick()
        val confirm = shownDialog(menu2)
        viewWith(confirm.window!!.decorView, "确认").performClick()
        // The block finishes the activity that hosts their page.
        waitFor { again.requireActivity().isFinishing }
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast())
        var blacklist: CommonBean<MemberList>? = null
        OneHttpClient.getInstance().getBlacklist(onSuccess = { blacklist = it })
        waitFor { blacklist != null }
        // The blacklist must hold exactly one entry: this user, with block_type 1.
        assertEquals(listOf(other.user_id to 1), blacklist!!.data_list!!.map { it.user?.user_id to it.block_type })
    }

    @Test
    fun anotherUsersWorksTabListsTheirWorks() {
        val page = profileOf(person())
        var works: BabyListFragment? = null
        // The works list is found among the page's child fragments. It is polled until Moon Fox
        // shows, and then must show both expected names.
        waitFor { works = page.childFragmentManager.fragments.filterIsInstance<BabyListFragment>().firstOrNull(); works?.view?.let { "Moon Fox" in texts(it) } == true }
        assertTrue(texts(works!!.requireView()).containsAll(listOf("Moon Fox", "Draft Owl")))
    }

    @Test
    fun aWorkImportedByItsLinkJoinsMyWorks() {
        val mine = mainTab(MainActivity.TabEnum.MINE) as ProfileFragment
        var works: BabyListFragment? = null
        waitFor { works = mine.childFragmentManager.fragments.filterIsInstance<BabyListFragment>().firstOrNull(); works?.view?.let { "Moon Fox" in texts(it) } == true }
        // The list is loaded before the import, so a later change to it shows the import.
        works!!.binding.tvImportAiBaby.performClick()
        val dialog = shownDialog()
        // The form's binding is recovered from its EditText, which lives in the
        // ItemSearchInputBinding layout.
        val form = DataBindingUtil.findBinding<ItemSearchInputBinding>(editIn(dialog.window!!.decorView)!!)!!
        // The link ends in Sky%20Whale, and the imported work is expected under the name Sky
        // Whale.
        form.etUrl.setText("https://creator.example/works/Sky%20Whale")
        form.submitButton.performClick()
        // pending at first, then done: the list shows it and the creator page opens on it
        waitFor { ShadowToast.getTextOfLatestToast() == "已导入" }
        // The creator page's intent is taken from the started queue, and its URL extra is checked
        // at the end.
        val creator = nextStarted()
        waitFor { "Sky Whale" in texts(works!!.requireView()) }
        var list: List<AIBaby>? = null
        OneHttpClient.getInstance().getMyBabyList(arrayOf("cursor" to ""), { list = it.data_list.orEmpty() })
        waitFor { list != null }
        // first() is treated as the newest work, so the import must head the list.
        assertEquals("Sky Whale", list!!.first().name)
        // Expected form: the config's creator_url, then /info with fullScreen=1 and the imported
        // work's work_id.
        assertEquals("${App.instance.config!!.creator_url}/info?fullScreen=1&work_id=${list!!.first().work_id}", creator.getStringExtra("URL"))
    }

    @Test
    fun theWorldTabListsMyWorldsOnly() {
        var made = false
        OneHttpClient.getInstance().createGroup(arrayOf("name" to "My Own Harbor"), { made = true })
        waitFor { made }
        // One world is made as me through createGroup and one by another account through a raw
        // post. Only mine should be listed.
        postAs(person(), "api/v1/group/add", """{"name":"Someone Else's Harbor"}""")
        val world = mainTab(MainActivity.TabEnum.WORLD)
        var list: Fragment? = null
        // The texts are joined into one string, so a name that sits inside a longer row text still
        // matches.
        waitFor { list = world.childFragmentManager.fragments.filterIsInstance<GroupListFragment>().firstOrNull(); list?.view?.let { "My Own Harbor" in texts(it).joinToString() } == true }
        assertTrue(texts(list!!.requireView()).joinToString().contains("My Own Harbor"))
        assertTrue(!texts(list!!.requireView()).joinToString().contains("Someone Else's Harbor"))
    }

    @Test
    fun aDeletedWorldNoticeStaysGone() {
        var worldId: Int? = null
        // worldId comes from the create reply, and the guest's join request is what produces the
        // notice.
        OneHttpClient.getInstance().createGroup(arrayOf("name" to "Notice Cove"), { worldId = it.id })
        waitFor { worldId != null }
        val guest = person()
        postAs(guest, "api/v1/group/member/join", """{"group_id":$worldId}""")
        val tabs = start(Intent(application, ContainerActivity::class.java).putExtra("fragment", NotificationTabsFragment::class.java.canonicalName))
        (page(tabs) as NotificationTabsFragment).binding.tabContainer.performClick()
        // Tapping the tab container starts the world notice list in another activity.
        val notices = page(start(nextStarted())) as GroupNotificationFragment
        waitFor { notices.view?.let { "申请加入 Notice Cove" in texts(it) } == true }
        val row = ArrayList<View>().also { notices.requireView().findViewsWithText(it, "申请加入 Notice Cove", View.FIND_VIEWS_WITH_TEXT) }.first()
        // A long press on the row's card opens a popup window, whose single text is the delete
        // action clicked next.
        DataBindingUtil.findBinding<UserCardBaseBinding>(row)!!.itemContainer.performLongClick()
        DataBindingUtil.getBinding<SingleTextBinding>(shadowOf(application).latestPopupWindow.contentView)!!.textView.performClick()
        waitFor { "申请加入 Notice Cove" !in texts(notices.requireView()) }
        // loaded again, it is not there; nor counted among the notices waiting
        notices.binding.refreshLayout.autoRefresh()
        // With a condition that only watches the clock, waitFor pumps the looper for about one
        // second so the refresh can run and bind.
        val end = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > end }
        assertTrue("申请加入 Notice Cove" !in texts(notices.requireView()))
        var notification: Notification? = null
        OneHttpClient.getInstance().fetchNotificationUnread(onSuccess = { notification = it })
        waitFor { notification != null }
        // Zero unread shows that the deleted notice is no longer counted.
        assertEquals(0, notification!!.notification_unread_total)
    }
}
