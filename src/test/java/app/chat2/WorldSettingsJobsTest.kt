/*
 * Runs a world's settings and the screens they open under Robolectric against FakeServer, tapping
 * as a user would and checking both the screens and what FakeServer kept. Each test logs in a new
 * user, creates a world with chosen AIs and join_type 0, sometimes adds a guest through joined,
 * and reaches WorldSettingFragment from the world tab and the chat's gear. Time passes only in
 * waitFor. dialogOf pairs a tap with the dialog it raises, and forResult runs a screen started for
 * a result and feeds that result back by hand. tearDown clears App's IM listeners and logs out.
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
import app.databinding.DrawableTextBindingBase
import app.databinding.ItemAvatarBinding
import app.databinding.ListPageBinding
import app.group.members.GroupMemberListFragment
import app.group.members.RelationListFragment
import app.ui.editor.EditAttributeFragment
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.server.blacklistOf
import com.welledor.huanhuan.server.channelsOf
import com.welledor.huanhuan.server.groupReportsOf
import com.welledor.huanhuan.server.membersOf
import com.welledor.huanhuan.server.relationsOf
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.main.world.create.common.ChooseAIListFragment
import com.welledor.huanhuan.ui.main.world.setting.MemberListFragment
import com.welledor.huanhuan.ui.main.world.setting.WorldSettingFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A world's settings from its chat's gear: report, reset, its AIs, admins and blacklist, AI relations. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class WorldSettingsJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Set by the handler from setUp; every waitFor round rethrows it on the test thread.
     */
    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // ChannelInfo's base URL is set to FakeServer's address before logIn makes the first
        // request.
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // Stores uncaught exceptions from other threads rather than raising them.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // A fixed device id, since Robolectric sets none.
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // A new user for each test, made the app's user and logged in to the IM.
        logIn(newUser())
    }

    /**
     * The IM is left logged out and without this test's app listeners: the IM stand-in outlives the test's
     * Application, and listeners left behind would hand later tests each message once per test before them.
     */
    @After
    fun tearDown() {
        // Leaves the IM logged out for the next test's login.
        V2TIMManager.getInstance().logout(null)
        // Reflection reaches App's private listener fields, since removing a listener needs the
        // instance that was registered.
        fun listener(name: String) = App::class.java.getDeclaredField(name).apply { isAccessible = true }.get(App.instance)
        V2TIMManager.getInstance().removeGroupListener(listener("groupListener") as com.tencent.imsdk.v2.V2TIMGroupListener?)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener("advancedMsgListener") as com.tencent.imsdk.v2.V2TIMAdvancedMsgListener?)
    }

    /**
     * Advances the main looper by 50 ms and sleeps 10 ms per round until done holds or 10 s pass;
     * the timeout returns quietly, so an assertion after it reports the failure.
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

    private fun newUser(): User {
        var user: User? = null
        // Asks FakeServer for a user by token; the answer arrives through the main looper, which
        // waitFor runs.
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        return user!!
    }

    private fun logIn(user: User) {
        App.instance.saveUser(user)
        // Logging out first means the awaited status can only come from a new login.
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

    /**
     * Skips invisible and gone views together with their children.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * findViewsWithText matches any text containing the string, ignoring case; the filter keeps
     * the exact, clickable view, so another view that merely contains the word is passed over.
     */
    private fun viewWith(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text.toString() == text && it.hasOnClickListeners() }

    /**
     * The first EditText found depth first, or null.
     */
    private fun editIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editIn(g.getChildAt(it)) } }

    private fun shownDialog(after: Dialog?): Dialog {
        // Waits for a showing dialog other than after, the one that was latest before the tap.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it != after && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /** Runs [action], then the dialog it shows. */
    private fun dialogOf(action: () -> Unit): Dialog = ShadowDialog.getLatestDialog().let { before -> action(); shownDialog(before) }

    private fun <T : Activity> next(cls: Class<T>): T {
        var started: Intent? = null
        // Takes started intents until one targets cls; intents for other classes are dropped from
        // the queue.
        waitFor { shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.let { started = it } != null }
        return Robolectric.buildActivity(cls, started!!).setup().get()
    }

    /**
     * The cast is unchecked, so a wrong screen fails only where the result is used as the type T
     * stands for.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fragmentOf(activity: FragmentActivity) = activity.supportFragmentManager.fragments.first() as T

    /**
     * The screen [from] starts for a result, run by [use] until it finishes, its result handed back to [from] under the
     * request code it was started with (ShadowActivity.receiveResult finds the code by the intent, and every
     * ContainerActivity intent looks alike to it).
     */
    private fun <T> forResult(from: Activity, use: (T) -> Unit) {
        // Read with peek, which leaves the intent queued so next below can still take it.
        var request: Int? = null
        waitFor { shadowOf(from).peekNextStartedActivityForResult()?.let { request = it.requestCode } != null }
        val screen = next(ContainerActivity::class.java)
        use(fragmentOf(screen))
        // The screen's result is final once it finishes.
        waitFor { screen.isFinishing }
        // onActivityResult is protected on Activity, so it is called by reflection with the code
        // saved above and the result the screen set.
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(from, request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** The clickable row of [root] that shows [text]. */
    private fun rowWith(root: View, text: String): View {
        // Waits for the text to appear, since lists fill in after their answers arrive, then
        // climbs from the text view to its first clickable ancestor.
        val found = ArrayList<View>()
        waitFor { root.findViewsWithText(found.apply { clear() }, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        var row = found.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        return row
    }

    /** A world of the app's user with [ais], made through OneHttpClient; its id. */
    private fun createWorld(name: String, vararg ais: String): Int {
        var id: Int? = null
        // Every world here has join_type 0, and ais become its bind_ai_ids.
        OneHttpClient.getInstance().createGroup(arrayOf("name" to name, "bind_ai_ids" to ais.toList(), "join_type" to 0), { id = it.id })
        waitFor { id != null }
        return id!!
    }

    /** The world [name]'s settings, from the world tab's row and the chat's gear. */
    private fun openSettings(name: String): WorldSettingFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD)).setup().get()
        // The world's row on the tab opens its chat, and the gear then opens the settings.
        rowWith(main.findViewById(R.id.u0), name).performClick()
        val chat = fragmentOf<GroupChatFragment>(next(ContainerActivity::class.java))
        // The group name shows once the chat has loaded the world.
        waitFor { chat.binding.tvGroupName.text.isNotEmpty() }
        chat.binding.ivSetting.performClick()
        val settings = fragmentOf<WorldSettingFragment>(next(ContainerActivity::class.java))
        // Likewise, the settings are used only after their group name shows.
        waitFor { settings.binding.tvGroupName.text.isNotEmpty() }
        return settings
    }

    /** Another user joins the world [worldId]; they are returned with the app's user logged in again. */
    private fun joined(worldId: Int): User {
        val owner = App.instance.user
        val guest = newUser()
        // Only the app's saved user is switched, and only around joinGroup; the IM login is left
        // alone, and the owner is saved back before returning.
        App.instance.saveUser(guest)
        var done = false
        OneHttpClient.getInstance().joinGroup(arrayOf("group_id" to worldId), { done = true })
        waitFor { done }
        App.instance.saveUser(owner)
        return guest
    }

    @Test
    fun aReportFromTheSettingsReportsTheWorld() {
        val worldId = createWorld("Reported World", "ai1", "ai2")
        val settings = openSettings("Reported World")
        // dialogOf notes the latest dialog before the tap, so the report input is the dialog this
        // tap shows.
        val input = dialogOf { settings.binding.llGroupReport.performClick() }
        editIn(input.window!!.decorView)!!.setText("Spam world")
        // The input dialog's own "举报" button sends the text.
        viewWith(input.window!!.decorView, "举报").performClick()
        waitFor { FakeServer.groupReportsOf(worldId).isNotEmpty() }
        // Exactly one report, holding the typed text, is kept for the world.
        assertEquals(listOf("Spam world"), FakeServer.groupReportsOf(worldId))
        waitFor { ShadowToast.getTextOfLatestToast() == "已反馈" }
        assertEquals("已反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resettingTheWorldClearsItsMessagesAndKeepsItsMembers() {
        val worldId = createWorld("Reset World", "ai1", "ai2")
        val guest = joined(worldId)
        var sent = false
        // Sent as the owner, since joined saves the owner back, into the world's first channel.
        OneHttpClient.getInstance().sendGroupMessage(arrayOf("channel_id" to FakeServer.channelsOf(worldId).first(), "content" to "old talk"), { sent = true })
        waitFor { sent }
        val settings = openSettings("Reset World")
        val confirm = dialogOf { settings.binding.tvOptionReset.performClick() }
        // The confirm dialog's "重置" button.
        viewWith(confirm.window!!.decorView, "重置").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已重置" }
        var left: Int? = null
        // The first channel's messages are read back from FakeServer; a null data_list counts as
        // 0.
        OneHttpClient.getInstance().postMessages(arrayOf("channel_id" to FakeServer.channelsOf(worldId).first()), { left = it.data_list?.size ?: 0 })
        waitFor { left != null }
        assertEquals(0, left)
        // Both members remain, owner first.
        assertEquals(listOf(App.instance.user.user_id, guest.user_id), FakeServer.membersOf(worldId).map { it["user_id"] })
    }

    @Test
    fun anAiTakenOutOfTheWorldLeavesItsTiles() {
        createWorld("Crowded AIs", "ai1", "ai2", "ai3")
        val settings = openSettings("Crowded AIs")
        assertTrue("Character 3" in texts(settings.binding.wrapAiLayout))
        // the AI tiles' manage tile (the last) opens the AIs to take out
        val tiles = settings.binding.wrapAiLayout
        tiles.getChildAt(tiles.childCount - 1).performClick()
        // forResult runs the chooser started by the manage tile and hands its result back to the
        // settings activity.
        forResult<ChooseAIListFragment>(settings.requireActivity()) { choose ->
            rowWith(choose.requireView(), "Character 3").performClick()
            // The title bar's value view confirms the choice.
            choose.binding.itemTitle.valueView.performClick()
        }
        waitFor { "Character 3" !in texts(settings.binding.wrapAiLayout) }
        // Filtering to names starting with Character drops the other texts in the tiles.
        assertEquals(listOf("Character 1", "Character 2"), texts(settings.binding.wrapAiLayout).filter { it.startsWith("Character") })
        // opened again, the settings show what the server kept
        assertEquals(listOf("Character 1", "Character 2"), texts(openSettings("Crowded AIs").binding.wrapAiLayout).filter { it.startsWith("Character") })
    }

    @Test
    fun anAdminAddedFromTheAdminPageIsListedThereAndRemoved() {
        val worldId = createWorld("Admin World", "ai1", "ai2")
        val guest = joined(worldId)
        val settings = openSettings("Admin World")
        settings.binding.llGroupSetAdmin.performClick()
        val admins = fragmentOf<GroupMemberListFragment>(next(ContainerActivity::class.java))
        // the page's header adds admins from the members
        waitFor { admins.adapter.header != null }
        DataBindingUtil.getBinding<DrawableTextBindingBase>(admins.adapter.header!!)!!.drawableText.performClick()
        // The chooser is used directly, without forResult: only FakeServer and the toast are
        // checked after it.
        val choose = fragmentOf<ChooseAIListFragment>(next(ContainerActivity::class.java))
        rowWith(choose.requireView(), guest.name!!).performClick()
        choose.binding.itemTitle.valueView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "添加成功" }
        // The guest's member type changes to 1.
        assertTrue(mapOf("user_id" to guest.user_id, "type" to 1) in FakeServer.membersOf(worldId))
        // the admin page lists the new admin; removing the last one shows the page's empty state
        settings.binding.llGroupSetAdmin.performClick()
        val again = fragmentOf<GroupMemberListFragment>(next(ContainerActivity::class.java))
        // The row's "移除" button raises a confirm dialog that has a button with the same text.
        val confirm = dialogOf { rowWith(again.requireView(), "移除").performClick() }
        viewWith(confirm.window!!.decorView, "移除").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已移除" }
        // No longer an admin, the guest is type 2 again and still a member.
        assertTrue(mapOf("user_id" to guest.user_id, "type" to 2) in FakeServer.membersOf(worldId))
        waitFor { "暂无数据" in texts(again.requireView()) }
        assertTrue("暂无数据" in texts(again.requireView()))
    }

    @Test
    fun aMemberBlacklistedFromTheSettingsCannotJoinUntilMovedOut() {
        val worldId = createWorld("Guarded World", "ai1", "ai2")
        val guest = joined(worldId)
        val settings = openSettings("Guarded World")
        settings.binding.llGroupBlackList.performClick()
        val blacklist = fragmentOf<GroupMemberListFragment>(next(ContainerActivity::class.java))
        // The title bar's value view opens the member chooser.
        blacklist.binding.itemTitle.valueView.performClick()
        val choose = fragmentOf<ChooseAIListFragment>(next(ContainerActivity::class.java))
        rowWith(choose.requireView(), guest.name!!).performClick()
        choose.binding.itemTitle.valueView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已添加" }
        // Blacklisting also takes the guest out of the members.
        assertEquals(listOf(guest.user_id), FakeServer.blacklistOf(worldId))
        assertFalse(FakeServer.membersOf(worldId).any { it["user_id"] == guest.user_id })
        // listed on the blacklist page; moved out, the page shows its empty state
        settings.binding.llGroupBlackList.performClick()
        val again = fragmentOf<GroupMemberListFragment>(next(ContainerActivity::class.java))
        waitFor { guest.name!! in texts(again.requireView()) }
        assertTrue(guest.name!! in texts(again.requireView()))
        // binding its last row, the page asks for its rows once more (the world's blacklist has no page tag): the
        // user's tap comes after that answer
        val settled = System.currentTimeMillis() + 500
        // 500 ms of wall time, with the main looper running, for that second answer to land.
        waitFor { System.currentTimeMillis() > settled }
        // The row's "移出" raises a confirm dialog, whose own "移出" button is tapped next.
        val confirm = dialogOf { rowWith(again.requireView(), "移出").performClick() }
        viewWith(confirm.window!!.decorView, "移出").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已移出" }
        // FakeServer's blacklist is empty, and the page then shows its empty state text.
        assertEquals(emptyList<String>(), FakeServer.blacklistOf(worldId))
        waitFor { "暂无数据" in texts(again.requireView()) }
        assertTrue("暂无数据" in texts(again.requireView()))
    }

    @Test
    fun aMemberRemovedFromTheMemberPageLeavesItsTiles() {
        val worldId = createWorld("Thinned World", "ai1", "ai2")
        val guest = joined(worldId)
        val settings = openSettings("Thinned World")
        settings.binding.tvMoreMember.performClick()
        val members = fragmentOf<MemberListFragment>(next(ContainerActivity::class.java))
        // The binding is cast to ListPageBinding to reach its list.
        val tiles = (members.binding as ListPageBinding).listView
        waitFor { guest.name!! in texts(tiles) }
        // the last tile opens the members to remove
        DataBindingUtil.getBinding<ItemAvatarBinding>(tiles.getChildAt(tiles.childCount - 1))!!.avatarBack.performClick()
        // The member page's activity is the one that gets the result back.
        forResult<ChooseAIListFragment>(members.requireActivity()) { choose ->
            rowWith(choose.requireView(), guest.name!!).performClick()
            choose.binding.itemTitle.valueView.performClick()
        }
        waitFor { guest.name!! !in texts(tiles) }
        // Empty texts are filtered out, leaving only the owner's name.
        assertEquals(listOf(App.instance.user.name), texts(tiles).filter { it.isNotEmpty() })
        assertFalse(FakeServer.membersOf(worldId).any { it["user_id"] == guest.user_id })
    }

    @Test
    fun aRelationAddedToTheEmptyListShowsThere() {
        val worldId = createWorld("Related World", "ai1", "ai2")
        val settings = openSettings("Related World")
        settings.binding.llGroupRel.performClick()
        // The relation list's activity, kept for the inner forResult and for the back press below.
        lateinit var relationScreen: Activity
        // Three screens deep: each forResult passes its screen's result to the screen that started
        // it, innermost first.
        forResult<RelationListFragment>(settings.requireActivity()) { relations ->
            relationScreen = relations.requireActivity()
            relations.binding.itemTitle.valueView.performClick()
            forResult<EditAttributeFragment>(relationScreen) { edit ->
                val editor = edit.requireActivity()
                // labelFive starts the chooser for the relation's first AI and labelFour for its
                // second, so Character 1 and Character 2 give ai1 and ai2, in that order, in the
                // kept triple.
                edit.binding.labelFive.performClick()
                forResult<ChooseAIListFragment>(editor) { choose ->
                    rowWith(choose.requireView(), "Character 1").performClick()
                    choose.binding.itemTitle.valueView.performClick()
                }
                edit.binding.labelFour.performClick()
                forResult<ChooseAIListFragment>(editor) { choose ->
                    rowWith(choose.requireView(), "Character 2").performClick()
                    choose.binding.itemTitle.valueView.performClick()
                }
                edit.binding.phoneInput.setText("siblings")
                // The title's value view saves the relation and finishes the editor, which ends
                // this forResult.
                edit.binding.includedTitle.valueView.performClick()
            }
            // the list, empty before, reloads and shows the new relation
            waitFor { "siblings" in texts(relations.binding.rv) }
            assertTrue(texts(relations.binding.rv).containsAll(listOf("Character 1", "Character 2", "siblings")))
            // FakeServer keeps one relation: the first AI, the second AI and the typed name.
            assertEquals(listOf(Triple("ai1", "ai2", "siblings")), FakeServer.relationsOf(worldId))
            // Back finishes the relation list, which ends the outer forResult's wait on
            // isFinishing.
            @Suppress("DEPRECATION") relationScreen.onBackPressed()
        }
    }

    @Test
    fun aChannelDraggedUpInTheSettingsKeepsItsPlace() {
        val worldId = createWorld("Ordered World", "ai1", "ai2")
        // Two channels are added after the world's first one, Tavern and then Harbor, so Harbor
        // becomes the third row.
        for (name in listOf("Tavern", "Harbor")) {
            var added = false
            OneHttpClient.getInstance().createChannel(arrayOf("group_id" to worldId, "name" to name), { added = true })
            waitFor { added }
        }
        val settings = openSettings("Ordered World")
        val channels = settings.binding.rvChannel
        // Three rows, Harbor among them, show that the list is bound.
        waitFor { channels.childCount == 3 && "Harbor" in texts(channels) }
        // the list is loaded twice (on load and on resume), each time under a new adapter: the drag starts on the last
        val end = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > end }
        // a press held on Harbor lifts it; dragged up over Tavern, it is dropped there
        val harbor = channels.getChildAt(2)
        val x = harbor.width / 2f
        // Touches start at Harbor's center, in the list's coordinates.
        var y = harbor.top + harbor.height / 2f
        // Each event is sent to the RecyclerView at the current x and y, then recycled.
        fun touch(action: Int) = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0).also { channels.dispatchTouchEvent(it); it.recycle() }
        touch(android.view.MotionEvent.ACTION_DOWN)
        // The press is held for 300 ms of looper time before moving, so that it becomes a drag.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        repeat(6) { // a row and a half up: past Tavern's top, short of the hall's
            // Six steps of a quarter row each: with row height h, y moves from harbor.top + h/2 to
            // harbor.top − h.
            y -= harbor.height / 4f
            touch(android.view.MotionEvent.ACTION_MOVE)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        touch(android.view.MotionEvent.ACTION_UP)
        // the rows in their places on screen, and the order the server kept (its channel list answers it)
        waitFor { (0 until channels.childCount).map { channels.getChildAt(it) }.sortedBy { it.top }.map { texts(it).first { t -> t.isNotEmpty() } } == listOf("大厅", "Harbor", "Tavern") }
        assertEquals(listOf("大厅", "Harbor", "Tavern"), (0 until channels.childCount).map { channels.getChildAt(it) }.sortedBy { it.top }.map { texts(it).first { t -> t.isNotEmpty() } })
        var order: List<String>? = null
        // Each outer round clears order, asks FakeServer for the channel list and waits for that
        // single answer, so the server is asked again until its order matches; a channel with no
        // name maps to an empty string.
        waitFor { order = null; OneHttpClient.getInstance().postChannelList(arrayOf("group_id" to worldId), { order = it.data_list?.map { c -> c.channel?.name ?: "" } })
            waitFor { order != null }; order == listOf("大厅", "Harbor", "Tavern") }
        assertEquals(listOf("大厅", "Harbor", "Tavern"), order)
    }
}
