package app.chat

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDragCardBinding
import app.databinding.SingleTextBinding
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIFriends
import com.welledor.huanhuan.data.ChatHistory
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Notification
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.main.friend.VIPFriendFragment
import com.welledor.onehttp.OneHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The messages tab against the server stand-in: sessions and the unread badge (12, 19), a chat with a person (58), AI-friend pins (20). */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()
    private lateinit var me: User

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // a crash on another thread fails the test here instead of the crash screen's handler ending the VM
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click login (login_type 1) with IM logged in, as after the login screen
        var user: User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        me = user!!
        App.instance.saveUser(me)
        // the IM stand-in is one per JVM: a fresh start has it released, not logged in as the previous test's user nor with its listeners
        V2TIMManager.getInstance().unInitSDK()
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Another person, as their own device would have them (an anonymous login). */
    private fun person(): User {
        var user: User? = null
        OneHttpClient.getInstance().postRequest(onCompleted = { user = it })
        waitFor { user != null }
        return user!!
    }

    private fun follow(user: User) {
        var done = false
        OneHttpClient.getInstance().changeRelation(arrayOf("profile_id" to user.user_id, "type" to 0), { done = true })
        waitFor { done }
    }

    /** [user] writes [text] to me from their own device (their token on the request). */
    private fun writeToMe(user: User, text: String) {
        val connection = URL("${FakeServer.start()}api/v1/user/chat/send_message").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("token", user.token)
        connection.outputStream.use { it.write("""{"type":0,"to_profile_id":"${me.user_id}","content":"$text"}""".toByteArray()) }
        assertTrue(connection.inputStream.reader().readText().startsWith("{\"code\":0"))
    }

    private fun unreadTotal(): Int {
        var notification: Notification? = null
        OneHttpClient.getInstance().fetchNotificationUnread(onSuccess = { notification = it })
        waitFor { notification != null }
        return notification!!.unread_total!!
    }

    private fun sessions(): List<ChatHistory> {
        var bean: CommonBean<ChatHistory>? = null
        OneHttpClient.getInstance().fetchRecommendList(onSuccess = { bean = it })
        waitFor { bean != null }
        return bean!!.data_list.orEmpty()
    }

    /** The main screen on the messages tab. */
    private fun messagesTab(): HomeTabsFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.HOME)).setup().get()
        return main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 } as HomeTabsFragment
    }

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): ItemDragCardBinding {
        waitFor { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
        return DataBindingUtil.getBinding((0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) })!!
    }

    /** The next activity the app starts, started as the system would. */
    private fun next(): FragmentActivity {
        var started: Intent? = null
        waitFor { shadowOf(application).nextStartedActivity?.also { started = it } != null }
        return Robolectric.buildActivity(ContainerActivity::class.java, started!!).setup().get()
    }

    /** Lets the looper run for a second (a reload lands). */
    private fun settle() {
        val end = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > end }
    }

    /** The messages tab's session list. */
    private fun sessionList(home: HomeTabsFragment): ChatHistoryFragment {
        var list: ChatHistoryFragment? = null
        waitFor { list = home.childFragmentManager.fragments.filterIsInstance<ChatHistoryFragment>().firstOrNull(); list?.view != null }
        return list!!
    }

    private fun drag(view: View) {
        val time = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at, at, 0))
        }
    }

    @Test
    fun aPersonsMessageIsUnreadUntilItsBadgeIsDraggedAwayAndADeletedSessionStaysGone() {
        val friend = person()
        follow(friend)
        writeToMe(friend, "Hello from a friend")
        val home = messagesTab()
        val badge = (home.requireActivity() as MainActivity).binding.navigationView.findViewById<TextView>(R.id.Ta)
        waitFor { badge.isShown }
        assertEquals("1", badge.text.toString())
        val list = sessionList(home)
        val session = row(list.recyclerView, "Hello from a friend")
        assertTrue(friend.name!! in texts(session.root))
        assertEquals("1", session.dragIndicator.text.toString())
        // dragging the row's unread badge away reads the session: the tab badge goes too
        drag(session.dragIndicator)
        waitFor { !badge.isShown }
        assertFalse(badge.isShown)
        assertEquals(0, unreadTotal())
        // a long press offers to delete the session; it stays gone when the list loads again
        row(list.recyclerView, "Hello from a friend").bottomBar.performLongClick()
        DataBindingUtil.getBinding<SingleTextBinding>(shadowOf(application).latestPopupWindow.contentView)!!.textView.performClick()
        waitFor { list.recyclerView.childCount == 0 || (0 until list.recyclerView.childCount).none { "Hello from a friend" in texts(list.recyclerView.getChildAt(it)) } }
        list.refreshLayout.autoRefresh()
        settle()
        assertTrue((0 until list.recyclerView.childCount).none { "Hello from a friend" in texts(list.recyclerView.getChildAt(it)) })
        assertTrue(sessions().none { it.profile?.user_id == friend.user_id })
    }

    @Test
    fun aSecondDeletedSessionFurtherDownLeavesTheList() {
        val lines = listOf("First of three", "Second of three", "Third of three")
        val writers = lines.associateWith { line -> person().also { follow(it); writeToMe(it, line) } }
        val list = sessionList(messagesTab())
        row(list.recyclerView, "Third of three")
        fun shown() = (0 until list.recyclerView.childCount).flatMap { i -> texts(list.recyclerView.getChildAt(i)).filter { it in lines } }
        val (top, middle, bottom) = shown()
        for (line in listOf(top, bottom)) {
            row(list.recyclerView, line).bottomBar.performLongClick()
            DataBindingUtil.getBinding<SingleTextBinding>(shadowOf(application).latestPopupWindow.contentView)!!.textView.performClick()
            waitFor { line !in shown() }
        }
        // the session deleted second was bound below the first one: it leaves the list too, and the server keeps the middle one alone
        assertEquals(listOf(middle), shown())
        assertEquals(listOf(writers.getValue(middle).user_id), sessions().map { it.profile?.user_id }.filter { id -> writers.values.any { it.user_id == id } })
    }

    @Test
    fun messagesFromStrangersGatherInOneRowThatOpensThem() {
        val stranger = person()
        writeToMe(stranger, "A word from a stranger")
        val home = messagesTab()
        val list = sessionList(home)
        val folded = row(list.recyclerView, "陌生人消息")
        assertEquals("1", folded.dragIndicator.text.toString())
        assertTrue("A word from a stranger" in texts(folded.root))
        folded.bottomBar.performClick()
        val strangers = next().supportFragmentManager.fragments.filterIsInstance<ChatHistoryFragment>().single()
        val session = row(strangers.recyclerView, "A word from a stranger")
        assertTrue(stranger.name!! in texts(session.root))
        // following them makes theirs an ordinary session
        follow(stranger)
        assertEquals(listOf(2), sessions().filter { it.profile?.user_id == stranger.user_id }.map { it.type })
    }

    @Test
    fun aChatWithAPersonShowsBothSidesAndTheirLinesComeReadWhileItIsOpen() {
        val friend = person()
        follow(friend)
        writeToMe(friend, "Are you there?")
        val home = messagesTab()
        val list = sessionList(home)
        row(list.recyclerView, "Are you there?").bottomBar.performClick()
        val chatScreen = next()
        val chat = chatScreen.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        // the history: their line, delivered over IM
        waitFor { "Are you there?" in texts(chat.binding.recyclerView) }
        assertTrue(friend.name!! in texts(chat.requireView()))
        chat.binding.inputEdit.setText("Yes, here")
        chat.binding.ivSend.performClick()
        waitFor { "Yes, here" in texts(chat.binding.recyclerView) }
        assertEquals("", chat.binding.inputEdit.text.toString())
        // their answer comes while the chat is open: shown, and read
        writeToMe(friend, "Good")
        waitFor { "Good" in texts(chat.binding.recyclerView) }
        assertEquals(listOf("Are you there?", "Yes, here", "Good"), texts(chat.binding.recyclerView).filter { it in setOf("Are you there?", "Yes, here", "Good") })
        assertEquals(0, unreadTotal())
        // in their sessions my line is unread (their chat with me is not open)
        val connection = URL("${FakeServer.start()}api/v1/session/notification").openConnection() as HttpURLConnection
        connection.setRequestProperty("token", friend.token)
        assertTrue(connection.inputStream.reader().readText().contains("\"unread_total\":1,"))
    }

    @Test
    fun aFriendChosenForAPinSlotShowsInIt() {
        var sent = 0
        for (ai in listOf("ai5", "ai6")) OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to ai, "content" to "Hi", "mode" to 0), { sent++ })
        waitFor { sent == 2 }
        val home = messagesTab()
        home.binding.tabLayout.getTabAt(1)!!.select()
        var friends: VIPFriendFragment? = null
        waitFor { friends = home.childFragmentManager.fragments.filterIsInstance<VIPFriendFragment>().firstOrNull(); friends?.view?.let { "Character 5" in texts(it) } == true }
        // the first pin slot offers the AIs talked to
        friends!!.binding.friendItem1.contentFrame.performClick()
        var picker: TopPositionDialog? = null
        waitFor { picker = friends!!.childFragmentManager.fragments.filterIsInstance<TopPositionDialog>().firstOrNull(); picker?.view != null }
        val choices = picker!!.childFragmentManager.fragments.filterIsInstance<ChatHistoryFragment>().single()
        row(choices.recyclerView, "Character 5").actionText.performClick()
        waitFor { friends!!.binding.friendItem1.nameText.text.toString() == "Character 5" }
        assertEquals("Character 5", friends!!.binding.friendItem1.nameText.text.toString())
        // the stand-in keeps the pin: pinned in the top list, not again among the others
        var bean: CommonBean<List<AIFriends>>? = null
        OneHttpClient.getInstance().getFriendList(onSuccess = { bean = it })
        waitFor { bean != null }
        assertEquals(listOf("ai5" to 0L), bean!!.top_friend_list!!.map { it.ai_user_id to it.index })
        assertEquals(listOf("ai6"), bean!!.friend_list!!.map { it.ai_user_id })
    }
}
