/*
 * Drives a world's chat screen under Robolectric against FakeServer and the IM, tapping, typing
 * and long-pressing views as a user would, then checking both the screen and what FakeServer
 * recorded. Every test starts as a fresh user from setUp, creates a world through OneHttpClient
 * and opens it from the world tab's list. Time passes only inside waitFor, which advances the main
 * looper until a condition holds and rethrows any crash kept from other threads. The view helpers
 * find text or data bindings and climb to the clickable parent, and tearDown detaches App's IM
 * listeners so no test's handlers reach the next.
 */
package app.chat2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.StatsBarBaseBinding
import app.databinding.UserCardBaseBinding4
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.server.channelsOf
import com.welledor.huanhuan.server.membersOf
import com.welledor.huanhuan.server.presenceOf
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.onehttp.OneHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The people of a world from its chat: entering, joining, @mentions, the member card and its sheet, backtracking. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class WorldMembersJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Written by the default uncaught exception handler set in setUp and rethrown by waitFor, so
     * an exception on a network or IM thread fails the test that is waiting rather than being
     * lost.
     */
    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Points ChannelInfo's base URL at the address FakeServer.start returns; it has to be set
        // before logIn below makes the first OneHttpClient call.
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // Replaces the process-wide handler, so an uncaught exception is only stored; nothing
        // fails until the next waitFor checks crash.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // Robolectric has no ANDROID_ID, so a fixed one is put into Settings.Secure before the
        // login below.
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Each test begins as a new user, saved as the app's user and logged in to the IM.
        logIn(newUser())
    }

    /**
     * The IM is left logged out and without this test's app listeners: the IM stand-in outlives the test's
     * Application, and listeners left behind would hand later tests each message once per test before them.
     */
    @After
    fun tearDown() {
        // Logging out with no callback leaves the IM logged out, so the next test's logIn waits
        // for a fresh login.
        V2TIMManager.getInstance().logout(null)
        // App's listener fields are private; they are read by reflection because removing a
        // listener needs the very instance App registered.
        fun listener(name: String) = App::class.java.getDeclaredField(name).apply { isAccessible = true }.get(App.instance)
        V2TIMManager.getInstance().removeGroupListener(listener("groupListener") as com.tencent.imsdk.v2.V2TIMGroupListener?)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener("advancedMsgListener") as com.tencent.imsdk.v2.V2TIMAdvancedMsgListener?)
    }

    /**
     * Each round checks done, then advances the main looper's clock by 50 ms, running whatever
     * callbacks are due, and sleeps 10 ms so background threads can answer. After 10 s of wall
     * time it returns without failing, which is why tests repeat the awaited condition as an
     * assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Checked every round, so a crash ends the wait at once instead of after the full 10
            // s.
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Checked once more, for a crash that came during the round in which done turned true.
        crash?.let { throw it }
    }

    /** A user of the stand-in (a one-click login), not yet the app's. */
    private fun newUser(): User {
        var user: User? = null
        // The answer is delivered through the main looper, so only waitFor lets it arrive; if none
        // comes within 10 s, user!! throws.
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        return user!!
    }

    /** [user] becomes the app's user, logged in to the IM as after the login screen. */
    private fun logIn(user: User) {
        App.instance.saveUser(user)
        // Logged out first so the status awaited below can only come from a new login as user;
        // when switching from the owner to a guest, the old session would otherwise already read
        // as logged in.
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

    /**
     * Text of visible views only, depth first: a view that is not VISIBLE is skipped along with
     * all its children, so hidden parts of a screen do not count.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The clickable view showing [text] in [root]. */
    private fun viewWith(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text.toString() == text && it.hasOnClickListeners() }

    /**
     * The first EditText found depth first in view's tree, or null if it has none.
     */
    private fun editIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editIn(g.getChildAt(it)) } }

    /** The dialog shown last, once shown (the app's dialogs show after a post). */
    private fun shownDialog(after: Dialog? = null): Dialog {
        // Passing the dialog that was latest before a tap makes this wait for the one that tap
        // raised, not an older dialog that is still showing.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it != after && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    private fun <T : Activity> next(cls: Class<T>): T {
        var started: Intent? = null
        // nextStartedActivity removes each intent it returns, so intents for other classes met
        // along the way are dropped; the matching one builds the activity through setup, as the
        // system would start it.
        waitFor { shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.let { started = it } != null }
        return Robolectric.buildActivity(cls, started!!).setup().get()
    }

    /**
     * The first fragment of the activity's manager; callers cast it to the screen they expect.
     */
    private fun fragmentOf(activity: FragmentActivity) = activity.supportFragmentManager.fragments.first()

    /** A world of the app's user with Character 1 and 2, made through OneHttpClient; its id. */
    private fun createWorld(name: String, vararg more: Pair<String, Any?>): Int {
        var id: Int? = null
        // Extra pairs in more, such as join_type, are appended to the request, and the id of the
        // group in the callback is the result.
        OneHttpClient.getInstance().createGroup(arrayOf("name" to name, "bind_ai_ids" to listOf("ai1", "ai2"), *more), { id = it.id })
        waitFor { id != null }
        return id!!
    }

    /** The world [name] opened as the world tab's list opens it. */
    private fun openFromWorldTab(name: String): GroupChatFragment {
        // A new MainActivity on the world tab for each call, so the list is loaded afresh from
        // FakeServer.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD)).setup().get()
        val rows = ArrayList<View>()
        // No scrolling is done: only rows already laid out are searched, and the class's h1600dp
        // screen leaves room for them. findViewsWithText matches any view whose text contains
        // name, ignoring case.
        waitFor { main.findViewById<View>(R.id.u0).findViewsWithText(rows.apply { clear() }, name, View.FIND_VIEWS_WITH_TEXT); rows.isNotEmpty() }
        var row = rows.first()
        // The text view itself takes no click; the walk climbs to the first ancestor that does,
        // which is the row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val chat = fragmentOf(next(ContainerActivity::class.java)) as GroupChatFragment
        // The chat is ready once its channels have fragments and the shown channel's name is set.
        waitFor { chat.fragmentsByChannel.isNotEmpty() && chat.binding.tvChannelName.text.isNotEmpty() }
        return chat
    }

    /** Sends [text] from the chat's input as the user does and waits for the AI's reply to show. */
    private fun send(chat: GroupChatFragment, text: String) {
        // a moment between two sends (the send button takes one tap per half second, by the wall clock)
        Thread.sleep(600)
        // append keeps text already in the input, so after a mention is chosen the field reads
        // "@Character 2 " and sending hi gives "@Character 2 hi".
        chat.binding.etInputMsg.append(text)
        chat.binding.ivSend.performClick()
        // FakeServer answers a message with "You said: " followed by its text; the wait ends when
        // that reply shows on the current channel's page.
        waitFor { "You said: $text" in texts(chat.currentMessageFragment()!!.requireView()) }
    }

    /** The message text [text] on a row of the shown channel. */
    private fun row(chat: GroupChatFragment, text: String): TextView =
        ArrayList<View>().also { chat.currentMessageFragment()!!.requireView().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == text } as TextView

    /** The avatar of the row whose message is [text]. */
    private fun avatarOf(chat: GroupChatFragment, text: String): View {
        var item = row(chat, text) as View
        // Climbs to the row's root, the direct child of the RecyclerView, which carries the
        // MessageItemBinding holding the avatar.
        while (item.parent !is androidx.recyclerview.widget.RecyclerView) item = item.parent as View
        return DataBindingUtil.getBinding<app.databinding.MessageItemBinding>(item)!!.ivUserAvatar
    }

    /** The message menu of the row whose message is [text], opened by a long press. */
    private fun menuOf(chat: GroupChatFragment, text: String): StatsBarBaseBinding {
        // A long press opens the message menu as a popup window, and its content view's binding
        // gives the menu's buttons.
        row(chat, text).performLongClick()
        return DataBindingUtil.getBinding(shadowOf(application).latestPopupWindow.contentView)!!
    }

    @Test
    fun enteringAWorldKeepsWhereTheUserIsAndLeavingDropsIt() {
        createWorld("Hall World")
        val chat = openFromWorldTab("Hall World")
        val me = App.instance.user.user_id!!
        // the heartbeat names the channel shown
        waitFor { FakeServer.presenceOf(me) == "${chat.groupId}:${chat.channelId}" }
        assertEquals("${chat.groupId}:${chat.channelId}", FakeServer.presenceOf(me))
        // Back leaves the world: the presence is cleared on FakeServer and the container activity
        // finishes.
        chat.binding.btnBack.performClick()
        waitFor { FakeServer.presenceOf(me) == null }
        assertNull(FakeServer.presenceOf(me))
        assertTrue(chat.requireActivity().isFinishing)
    }

    @Test
    fun aVisitorJoinsAnOpenWorldFromItsJoinButton() {
        // The world is made by the first user, so the guest logged in next is not a member of it.
        val worldId = createWorld("Open World", "join_type" to 0)
        val guest = newUser()
        logIn(guest)
        // the visitor opens the world by its invite code, from the world tab's + menu
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD)).setup().get()
        val tab = main.supportFragmentManager.fragments.single { it is app.group.WorldFragment } as app.group.WorldFragment
        tab.binding.ivAdd.performClick()
        // The dialog that was latest before the + tap, so shownDialog waits for the code input
        // that the tap leads to.
        val before = ShadowDialog.getLatestDialog()
        // The + tap opens a popup, and its tvLink entry opens the invite code dialog.
        DataBindingUtil.getBinding<app.databinding.UserInfoBinding>(shadowOf(application).latestPopupWindow.contentView)!!.tvLink.performClick()
        // The dialog's EditText is found first, then findBinding climbs from it to the
        // InputBarBinding2 that holds it.
        val code = DataBindingUtil.findBinding<app.databinding.InputBarBinding2>(editIn(shownDialog(before).window!!.decorView)!!)!!
        // The world's id serves as the invite code.
        code.etCode.setText(worldId.toString())
        code.sendButton.performClick()
        val chat = fragmentOf(next(ContainerActivity::class.java)) as GroupChatFragment
        waitFor { chat.binding.tvJoin.text.isNotEmpty() }
        // not a member: the join button in place of the input
        assertEquals("加入小世界", chat.binding.tvJoin.text.toString())
        assertEquals(View.VISIBLE, chat.binding.tvJoin.visibility)
        assertEquals(View.INVISIBLE, chat.binding.llInput.visibility)
        // Joining swaps the button for the input, and FakeServer then records the guest with type
        // 2.
        chat.binding.tvJoin.performClick()
        waitFor { chat.binding.llInput.visibility == View.VISIBLE }
        assertEquals(View.GONE, chat.binding.tvJoin.visibility)
        assertTrue(mapOf("user_id" to guest.user_id, "type" to 2) in FakeServer.membersOf(worldId))
        // a member now, the visitor finds the world among theirs on the world tab
        openFromWorldTab("Open World")
    }

    @Test
    fun anAiMentionedFromTheAtListIsTheOneThatReplies() {
        createWorld("Mention World")
        val chat = openFromWorldTab("Mention World")
        // typing @ opens the list of the world's people and the channel's AIs
        chat.binding.etInputMsg.setText("@")
        // Waits until the MentionDialog's view exists and lists Character 2, since the list fills
        // in after the dialog is added.
        waitFor { chat.childFragmentManager.fragments.any { it is MentionDialog && it.view != null && "Character 2" in texts(it.requireView()) } }
        val mentions = chat.childFragmentManager.fragments.single { it is MentionDialog } as MentionDialog
        assertTrue(App.instance.user.name!! in texts(mentions.requireView()))
        // the row's panel takes the tap
        var mention = ArrayList<View>().also { mentions.requireView().findViewsWithText(it, "Character 2", View.FIND_VIEWS_WITH_TEXT) }.first()
        // Climbs from the name to the view bound as UserCardBaseBinding4, whose footerPanel takes
        // the tap.
        while (DataBindingUtil.getBinding<UserCardBaseBinding4>(mention) == null) mention = mention.parent as View
        DataBindingUtil.getBinding<UserCardBaseBinding4>(mention)!!.footerPanel.performClick()
        // The choice is written into the input with a trailing space, ready for the message that
        // send appends.
        waitFor { chat.binding.etInputMsg.text.toString() == "@Character 2 " }
        send(chat, "hi")
        // the reply comes from the AI mentioned, named on its row
        val list = chat.currentMessageFragment()!!.requireView()
        assertTrue("Character 2" in texts(list))
        // Character 1 missing from the rows shows that only the mentioned AI replied.
        assertFalse("Character 1" in texts(list))
        assertTrue("@Character 2 hi" in texts(list))
    }

    @Test
    fun theOwnerRemovesAMemberFromTheMembersCard() {
        val worldId = createWorld("Crowded World", "join_type" to 0)
        // Kept so the test can log back in as the owner after the guest has spoken.
        val owner = App.instance.user
        // a guest joins and speaks
        val guest = newUser()
        logIn(guest)
        var sent = false
        // sendGroupMessage runs only in joinGroup's callback, so the guest speaks as a member, in
        // the world's first channel.
        OneHttpClient.getInstance().joinGroup(arrayOf("group_id" to worldId), {
            OneHttpClient.getInstance().sendGroupMessage(arrayOf("channel_id" to FakeServer.channelsOf(worldId).first(), "content" to "hello all"), { sent = true })
        })
        waitFor { sent }
        // Back as the owner, the chat shows the guest's message and name.
        logIn(owner)
        val chat = openFromWorldTab("Crowded World")
        waitFor { "hello all" in texts(chat.currentMessageFragment()!!.requireView()) }
        assertTrue(guest.name!! in texts(chat.currentMessageFragment()!!.requireView()))
        val before = ShadowDialog.getLatestDialog()
        avatarOf(chat, "hello all").performClick()
        val card = shownDialog(before)
        // The remove action on the member card shows for the owner.
        val remove = card.window!!.decorView.findViewById<View>(R.id.tv_remove)
        assertEquals(View.VISIBLE, remove.visibility)
        remove.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已移除" }
        // Only the owner is left as a member.
        assertEquals(listOf(owner.user_id), FakeServer.membersOf(worldId).map { it["user_id"] })
    }

    @Test
    fun theMembersCardMoreSheetReportsTheAi() {
        createWorld("Report World")
        val chat = openFromWorldTab("Report World")
        send(chat, "tell me")
        val before = ShadowDialog.getLatestDialog()
        // The avatar of the AI's reply opens that AI's card.
        avatarOf(chat, "You said: tell me").performClick()
        val card = shownDialog(before)
        // iv_more opens a sheet over the card, and shownDialog(card) waits for a dialog other than
        // the card.
        card.window!!.decorView.findViewById<View>(R.id.iv_more).performClick()
        val sheet = shownDialog(card)
        assertTrue("Character 1" in texts(sheet.window!!.decorView))
        // viewWith needs the exact text and a click listener, so the same "举报" label picks the
        // sheet's item here and the input dialog's button below.
        viewWith(sheet.window!!.decorView, "举报").performClick()
        val input = shownDialog(sheet)
        editIn(input.window!!.decorView)!!.setText("Rude in the world")
        viewWith(input.window!!.decorView, "举报").performClick()
        // The report is filed under ai1, the id the world was created with alongside ai2.
        waitFor { FakeServer.reportsOf("ai1").contains("Rude in the world") }
        assertTrue("Rude in the world" in FakeServer.reportsOf("ai1"))
        waitFor { ShadowToast.getTextOfLatestToast() == "已反馈" }
        // After the report, the member card is closed too.
        assertFalse(card.isShowing)
    }

    @Test
    fun aLikeOnAnAiReplyInTheWorldIsKept() {
        createWorld("Like World")
        val chat = openFromWorldTab("Like World")
        send(chat, "hi")
        menuOf(chat, "You said: hi").ivLike.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "反馈成功" }
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        // opened again, the reply's menu shows the like
        val again = openFromWorldTab("Like World")
        waitFor { "You said: hi" in texts(again.currentMessageFragment()!!.requireView()) }
        assertTrue(menuOf(again, "You said: hi").ivLike.isSelected)
    }

    @Test
    fun aRevokedMessageLeavesTheChannel() {
        createWorld("Revoke World")
        val chat = openFromWorldTab("Revoke World")
        send(chat, "oops")
        // Revoke on the user's own message takes its row out of the list.
        menuOf(chat, "oops").tvRevoke.performClick()
        val list = chat.currentMessageFragment()!!.requireView()
        // list is the page's view, captured once; texts reads it anew each round.
        waitFor { "oops" !in texts(list) }
        assertTrue("oops" !in texts(list))
    }

    @Test
    fun backtrackingToAMessageDropsTheOnesAfterIt() {
        createWorld("Backtrack World")
        val chat = openFromWorldTab("Backtrack World")
        send(chat, "first")
        send(chat, "second")
        val menu = menuOf(chat, "first")
        val before = ShadowDialog.getLatestDialog()
        // tvRecall asks for confirmation, and "继续" goes ahead.
        menu.tvRecall.performClick()
        viewWith(shownDialog(before).window!!.decorView, "继续").performClick()
        val list = chat.currentMessageFragment()!!.requireView()
        waitFor { "second" !in texts(list) }
        // Of the four texts sent and replied, only "first" remains: its own reply "You said:
        // first" goes along with "second" and that message's reply.
        assertEquals(listOf("first"), texts(list).filter { it in listOf("first", "You said: first", "second", "You said: second") })
    }
}
