/*
 * Robolectric test of the AI friends page's sort sheet. After the usual token and IM login in
 * setUp, it adds friend ai4 on the server, opens MainActivity on the home tab, selects the friends
 * page, opens the sheet from actionText and picks the intimacy option. It then checks three
 * results: the sheet closes, the label shows the choice, and FakeServer.friendListSorts holds the
 * sort that the single resulting request sent. waitFor runs the main looper while the asynchronous
 * loads come in and rethrows crashes caught on other threads.
 */
package app.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.main.friend.VIPFriendFragment
import com.welledor.onehttp.OneHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The AI friends page's sort sheet (messages tab, second page) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FriendSortJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Filled by the handler installed in setUp; waitFor rethrows it so a background crash fails
     * the test where it waits.
     */
    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // a crash on another thread fails the test here instead of the crash screen's handler ending the VM
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        var user: User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        App.instance.saveUser(user)
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

    /** Runs the main looper until [done] holds (the answers arrive on the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // The loop ends silently after ten seconds, so the later assertions and !! are what report
        // a miss.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    @Test
    fun aSortChosenInTheSortSheetReloadsTheFriendsSortedSo() {
        var added = false
        OneHttpClient.getInstance().addFriend(arrayOf("ai_user_id" to "ai4"), { added = true })
        waitFor { added }
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.HOME)).setup().get()
        val home = main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 } as HomeTabsFragment
        home.binding.tabLayout.getTabAt(1)!!.select()
        var friends: VIPFriendFragment? = null
        // The friends page is created only once its tab is selected, and its binding is usable
        // only once it has a view, so polling waits for both.
        waitFor { friends = home.childFragmentManager.fragments.filterIsInstance<VIPFriendFragment>().firstOrNull { it.view != null }; friends != null }
        val page = friends!!
        val shown = ArrayList<View>()
        fun showsTheFriend(): Boolean {
            // The list is cleared first because findViewsWithText appends to it.
            page.binding.recyclerView.findViewsWithText(shown.apply { clear() }, "Character 4", View.FIND_VIEWS_WITH_TEXT)
            return shown.isNotEmpty()
        }
        // the user sorts the page once its first answer is in
        waitFor { showsTheFriend() }
        page.binding.actionText.performClick()
        // the sheet: the showing dialog that offers the intimacy sort
        val intimacy = application.getString(R.string.friend_sort_intimacy)
        val options = ArrayList<View>()
        var sheet: android.app.Dialog? = null
        waitFor {
            // getShownDialogs also keeps dialogs that have closed, so only those still showing are
            // searched, and the sheet is the one holding the intimacy label.
            sheet = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstOrNull { dialog ->
                dialog.window!!.decorView.findViewsWithText(options.apply { clear() }, intimacy, View.FIND_VIEWS_WITH_TEXT)
                options.isNotEmpty()
            }
            sheet != null
        }
        // Cleared just before the click so that requests from the page's first load are not
        // counted; afterwards the list holds only what the choice sent.
        FakeServer.friendListSorts.clear()
        options.single().performClick()
        // The reload request runs off the main thread, so the list is polled until the server
        // records it.
        waitFor { FakeServer.friendListSorts.isNotEmpty() }
        assertFalse(sheet!!.isShowing)
        assertEquals(application.getString(R.string.friend_sort_intimacy), page.binding.actionText.text.toString())
        // Exactly one request followed the choice, and it carried sort value "1".
        assertEquals(listOf("1"), FakeServer.friendListSorts)
        // the reloaded grid still shows the friend
        waitFor { showsTheFriend() }
        // Exactly one view shows the friend after the reload, so the friend is not listed twice.
        assertEquals(1, shown.size)
    }
}
