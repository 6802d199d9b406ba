/*
 * Robolectric tests of jobs reached from the main screen's messages and explore tabs: opening an
 * AI friend's chat, the address book's following tab, character search, and joining a group by
 * invite code. setUp points the app at the FakeServer base URL, logs in by token, saves the user
 * and logs the IM SDK in. Each test then seeds server data through OneHttpClient before building
 * MainActivity on a tab. Clicks start other activities only as recorded intents, so next builds
 * the wanted one from its intent, and waitFor runs the main looper between steps because answers
 * come back asynchronously.
 */
package app.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.onehttp.OneHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The messages and explore tabs' side jobs against the server stand-in: AI friends, address book, search, join by code. */
@RunWith(RobolectricTestRunner::class)
class ChatTabJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Filled from any thread by the handler installed in setUp; waitFor rethrows it on the test
     * thread, so a background failure ends the test with its own stack trace instead of showing up
     * as a timeout.
     */
    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before the first OneHttpClient call below, so even the login request goes to this
        // server.
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // a crash on another thread fails the test here instead of the crash screen's handler ending the VM
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // a device id, as a real device has one (Robolectric's is unset)
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click login (login_type 1) with IM logged in, as after the login screen
        var user: User? = null
        // Only the callback fills user, and it runs on the main looper, so user stays null until
        // waitFor idles that looper.
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        App.instance.saveUser(user)
        // the IM stand-in is one per JVM: a fresh start has it logged out, not still on the previous test's user
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        // On a timeout this returns without failing, and the test then runs with IM not logged in.
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

    /** Runs the main looper until [done] holds (the answers arrive on the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // Ten-second wall-clock deadline; when it passes the loop just ends without failing, so
        // each caller needs a later assertion or !! to catch the miss.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Checked every round, so a crash fails the test at once instead of after the full ten
            // seconds.
            crash?.let { throw it }
            // Advances the paused main looper's clock by 50 ms and runs whatever falls due in it;
            // the short real sleep gives the server and network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Checked again after the loop, so a crash is still thrown when done() held on the first
        // check and the loop body never ran.
        crash?.let { throw it }
    }

    /**
     * Depth-first text of every TextView under view, in child order, hidden ones included
     * (EditText counts as a TextView).
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The next activity the app starts (of [cls]), started as the system would. */
    private fun <T : Activity> next(cls: Class<T>): T {
        var started: Intent? = null
        // nextStartedActivity removes each intent it returns, so intents for other classes seen
        // while polling are dropped for good.
        waitFor { shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.let { started = it } != null }
        // Robolectric records a started activity but does not launch it, so it is built from that
        // intent and run to resumed here; started!! throws if none of cls arrived in time.
        return Robolectric.buildActivity(cls, started!!).setup().get()
    }

    /**
     * The callers' casts fail the test if the first fragment is some other page.
     */
    private fun fragmentOf(activity: FragmentActivity) = activity.supportFragmentManager.fragments.first()

    /** The main screen on [tab]; answers the tab root shown. */
    private fun mainTab(tab: MainActivity.TabEnum = MainActivity.TabEnum.HOME): Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", tab)).setup().get()
        // Among the fragments in R.id.u0, only the shown tab root is added and not hidden; single
        // throws unless exactly one matches.
        return main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 }
    }

    /** The clickable view holding the text [text] shown in [root]. */
    private fun clickableWith(root: View, text: String): View {
        val found = ArrayList<View>()
        // findViewsWithText appends to the list, so it is cleared each round, and it matches a
        // case-insensitive substring; polling goes on until a match is actually shown.
        waitFor { root.findViewsWithText(found.apply { clear() }, text, View.FIND_VIEWS_WITH_TEXT); found.any { it.isShown } }
        var view = found.first { it.isShown }
        // Climbs from the matched text to the first ancestor with a click listener, since the
        // listener can sit on a containing row rather than on the text.
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    @Test
    fun aFriendAddedShowsOnTheFriendsTabAndOpensItsChat() {
        var added = false
        // Seeded before the screen is built, so the friends page finds ai9 on its first load.
        OneHttpClient.getInstance().addFriend(arrayOf("ai_user_id" to "ai9"), { added = true })
        waitFor { added }
        val home = mainTab() as HomeTabsFragment
        home.binding.tabLayout.getTabAt(1)!!.select()
        clickableWith(home.requireView(), "Character 9").performClick()
        // Read right after the click with no waitFor, so the click must start the chat
        // synchronously.
        val chat = shadowOf(application).nextStartedActivity
        // The page class travels as the fragment extra and its arguments as the bundle extra, with
        // the AI's id under AI_USER_ID.
        assertEquals("com.welledor.huanhuan.ui.chat.AIViewerFragment", chat.getStringExtra("fragment"))
        assertEquals("ai9", chat.getBundleExtra("bundle")!!.getString("AI_USER_ID"))
    }

    @Test
    fun theAddressBookListsTheUsersFollowed() {
        var other: User? = null
        // postRequest creates another user on the server, distinct from the one logged in.
        OneHttpClient.getInstance().postRequest(onCompleted = { other = it })
        waitFor { other != null }
        var followed = false
        // The call SessionJobsTest's follow helper makes; profile_id is the user being followed.
        OneHttpClient.getInstance().changeRelation(arrayOf("profile_id" to other!!.user_id, "type" to 0), { followed = true })
        waitFor { followed }
        val home = mainTab() as HomeTabsFragment
        home.binding.ivAddressBook.performClick()
        // The address-book button opens a ContainerActivity hosting NotificationTabsFragment; the
        // cast fails the test otherwise.
        val book = fragmentOf(next(ContainerActivity::class.java)) as app.notice.tabs.NotificationTabsFragment
        // the "关注" (following) tab
        book.binding.tabLayout.getTabAt(2)!!.select()
        // The tab's list loads after it is selected, so the name is polled first and the assertion
        // below reports a miss.
        waitFor { other!!.name!! in texts(book.requireView()) }
        assertTrue(other!!.name!! in texts(book.requireView()))
    }

    @Test
    fun searchingFromTheExploreTabListsTheCharacterNamed() {
        val explore = mainTab(MainActivity.TabEnum.WORLD)
        val activity = explore.requireActivity() as MainActivity
        val titles = ArrayList<View>()
        activity.binding.navigationView.findViewsWithText(titles, "发现", View.FIND_VIEWS_WITH_TEXT)
        (titles.single().parent.parent as View).performClick()
        // Runs the posted tab switch before the shown page is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 }
        (page as app.ui.explore.WorldFragment).binding.moreImage.performClick()
        val search = fragmentOf(next(ContainerActivity::class.java)) as app.ui.explore.SearchFragment
        search.binding.searchInput.setText("Character 7")
        // Acts as the keyboard's search key, which starts the query.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { "Character 7" in texts(search.binding.pager) }
        assertTrue("Character 7" in texts(search.binding.pager))
        // A character the query does not name must be absent, so the pager holds filtered results
        // and not the whole list.
        assertFalse("Character 3" in texts(search.binding.pager))
    }

    @Test
    fun anInviteCodeEnteredFromThePlusMenuOpensTheWorld() {
        var created: String? = null
        // The answer's data field is the invite code typed into the dialog later.
        OneHttpClient.getInstance().createGroup(arrayOf("name" to "Code World"), { created = it.data })
        waitFor { created != null }
        val home = mainTab() as HomeTabsFragment
        home.binding.ivAdd.performClick()
        // ivAdd shows a popup; its content is bound with UserInfoBinding, whose tvLink row opens
        // the code dialog.
        val menu = shadowOf(application).latestPopupWindow.contentView
        DataBindingUtil.getBinding<app.databinding.UserInfoBinding>(menu)!!.tvLink.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val fields = ArrayList<View>()
        // The dialog's layout root is not known in advance, so the decor view is walked for its
        // EditText fields.
        ShadowDialog.getLatestDialog().window!!.decorView.also { root ->
            fun collect(v: View) { if (v is EditText) fields.add(v); if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
            collect(root)
        }
        // findBinding walks up from the field to the view the InputBarBinding2 is bound to.
        val dialog = DataBindingUtil.findBinding<app.databinding.InputBarBinding2>(fields.first())!!
        dialog.etCode.setText(created)
        dialog.sendButton.performClick()
        val world = fragmentOf(next(ContainerActivity::class.java)) as app.chat2.GroupChatFragment
        assertEquals(4, world.requireArguments().getInt("JOIN_GROUP_TYPE"))
        // The group name fills in after the page loads, so it is polled before the comparison.
        waitFor { world.binding.tvGroupName.text.isNotEmpty() }
        assertEquals("Code World", world.binding.tvGroupName.text.toString())
    }
}
