/*
 * Drives the AI detail page, the album opened from the chat and the album's picture viewer through
 * Robolectric against FakeServer, checking both what each page shows and what the server keeps.
 * Each test first seeds data with the picture helper, then opens a page in ContainerActivity with
 * open, openChat or openAlbum, clicks views, and follows each page a click starts with
 * startedPage. Server state is read back straight through OneHttpClient, as zone does. Every
 * asynchronous step goes through waitFor, which idles the main looper until a condition holds and
 * rethrows any exception stored in crash. setUp must run first: it sets the server URL, logs a
 * user in and loads the config.
 */
package com.welledor.huanhuan.ui.detail

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.common.SpUtils
import app.databinding.BlurCardBinding2
import app.picdetail.PicDetailFragment
import app.profile.ProfileFragment
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.ChatRoomInfo
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.server.nextAiReply
import com.welledor.huanhuan.ui.chat.AIChatFragment
import com.welledor.huanhuan.ui.chat.AIViewerFragment
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.detail.album.AIAlbumFragment
import com.welledor.huanhuan.ui.detail.album.AIAlbumSettingFragment
import com.welledor.huanhuan.ui.main.world.create.common.PreviewMultiPicFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The AI detail page's author and pictures (jobs 35, 37) and the album the chat opens (38, 39). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AIAlbumJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Set by the default uncaught-exception handler from setUp, so an exception thrown on another
     * thread fails the test at the next waitFor check instead of being lost.
     */
    private var crash: Throwable? = null

    @Before
    fun setUp() {
        // FakeServer.start returns the base URL, which is stored under
        // ChannelInfo.BASE_URL_PROPERTY before any request is made.
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // Gives the device a fixed ANDROID_ID before the login request below.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        SpUtils.instance = null // a fresh install, its daily reward claimed today
        SpUtils.getInstance().putString("DAILY_DATE", SimpleDateFormat("yyyy-MM-dd").format(Date()))
        var user: com.welledor.huanhuan.data.User? = null
        // The user arrives on a callback, so it is polled for; waitFor does not fail on timeout,
        // so if no reply comes within 10 s, saveUser receives null.
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        App.instance.saveUser(user)
        // Waits for the config as well, so no test opens a page before App.instance.config is set.
        App.instance.refreshConfig()
        waitFor { App.instance.config != null }
    }

    /**
     * Polls done every 10 ms for up to ms milliseconds, idling the main looper between checks so
     * posted UI work and callbacks run. It returns quietly when time runs out, leaving the
     * following assertion to report it. A stored crash is rethrown inside the loop and once more
     * after it, so one raised during the last idle is not missed.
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

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens [fragment] with [bundle] in ContainerActivity, as Navigator does. */
    private fun <T : Fragment> open(fragment: Class<T>, bundle: Bundle): T {
        // The "fragment" and "bundle" extras carry the page's class name and its arguments.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", fragment.canonicalName).putExtra("bundle", bundle)
        // setup takes the activity through create, start and resume, so the fragment in
        // android.R.id.content is already attached; the cast throws if a different fragment sits
        // there.
        return fragment.cast(Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content))!!
    }

    /** The page the last started ContainerActivity shows (and that activity). */
    private fun startedPage(): Fragment {
        // Robolectric records started activities without launching them, so the next recorded
        // intent is taken and a fresh activity is built from it. Each call consumes one intent, so
        // calls must follow the clicks that start pages, in order.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content)!!
    }

    /** Opens the chat with [aiUserId] as the AI detail page's talk button does. */
    private fun openChat(aiUserId: String): AIChatFragment {
        // The chat is not opened directly: AIViewerFragment is started with these extras, and the
        // AIChatFragment is then looked up among its child fragments.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", AIViewerFragment::class.java.canonicalName)
            .putExtra("bundle", bundleOf("AI_USER_ID" to aiUserId, "is_story_mode" to false, "autoPlay" to false))).setup().get()
        var chat: AIChatFragment? = null
        // chat is reassigned on every poll because the child fragment may appear late; the wait
        // ends once its send button has a click listener.
        waitFor { chat = activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<AIChatFragment>()?.firstOrNull(); chat?.binding?.ivSend?.hasOnClickListeners() == true }
        // A condition that never holds makes waitFor idle the looper for the full 2 s, letting the
        // chat's remaining loads finish before the test acts on it.
        waitFor(2000) { false }
        return chat!!
    }

    /** The AI [aiUserId] gives the user a picture (after a reply to [line]; [mode] 1: in its story). */
    private fun picture(aiUserId: String, line: String, mode: Int = 0) {
        // In mode 1 the story room's info is requested and waited for before the message is sent
        // in that mode.
        if (mode == 1) {
            var room: ChatRoomInfo? = null
            OneHttpClient.getInstance().getChatRoomInfo(arrayOf("ai_user_id" to aiUserId, "is_machine" to true, "mode" to 1), { room = it })
            waitFor { room != null }
        }
        // The next AI reply is prepared on FakeServer before sendMsg, so this message is the one
        // that gets it.
        FakeServer.nextAiReply(1)
        var sent = false
        OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to aiUserId, "content" to line, "mode" to mode), { sent = true })
        waitFor { sent }
    }

    /** The album's pictures as the stand-in lists them (pic_type "0" the chat's, "4" the story's). */
    private fun zone(aiUserId: String, picType: String): List<Message> {
        // Queries the server directly with an empty cursor; a null pic_list comes back as an empty
        // list.
        var bean: CommonBean<List<Message>>? = null
        OneHttpClient.getInstance().requestPicList(arrayOf("ai_user_id" to aiUserId, "pic_type" to picType, "cursor" to ""), { bean = it })
        waitFor { bean != null }
        return bean!!.pic_list.orEmpty()
    }

    /** The album's cells laid out. */
    private fun cells(album: AIAlbumFragment) = (0 until album.binding.recyclerView.childCount)
        .mapNotNull { DataBindingUtil.getBinding<BlurCardBinding2>(album.binding.recyclerView.getChildAt(it)) }

    /** The msg_ids of the album's list. */
    private fun listedIds(album: AIAlbumFragment) = (album.binding.recyclerView.adapter as app.ui.MessageAdapter).data.map { (it as Message).msg_id }

    private fun openAlbum(aiUserId: String): AIAlbumFragment {
        // Opens the chat, clicks its view with that id and casts the page the click starts; the
        // cast fails if it is not an AIAlbumFragment.
        openChat(aiUserId).requireView().findViewById<View>(R.id.H).performClick()
        return startedPage() as AIAlbumFragment
    }

    @Test
    fun theAuthorRowOpensTheMakersPage() {
        val page = open(AIInfoFragment::class.java, bundleOf("AI_USER_ID" to "ai3", "SHOW_TALK_BTN" to true))
        waitFor { page.binding.llUser.hasOnClickListeners() }
        assertTrue(page.binding.levelText.text.startsWith("Maker of "))
        page.binding.llUser.performClick()
        val profile = startedPage() as ProfileFragment
        // The profile's name loads asynchronously, so the wait comes before the assertion.
        waitFor { profile.binding.tvName.text.startsWith("Maker of Character 3") }
        assertTrue(profile.binding.tvName.text.startsWith("Maker of Character 3"))
    }

    @Test
    fun theDetailPagesPicturesOpenInThePreview() {
        // Two messages, each answered with a picture; with the AI's own look the detail list then
        // counts 3.
        picture("ai4", "Hello")
        picture("ai4", "Again")
        val page = open(AIInfoFragment::class.java, bundleOf("AI_USER_ID" to "ai4", "SHOW_TALK_BTN" to true))
        // the AI's own look first, then the two pictures it gave
        waitFor { page.binding.recyclerView.adapter?.itemCount == 3 }
        // The preview is opened from the banner's view with that id, and the preview counts from
        // the first of the 3 pictures, so its index text reads 1/3.
        waitFor { page.binding.bannerPager.findViewById<ImageView>(R.id.Y0)?.hasOnClickListeners() == true }
        page.binding.bannerPager.findViewById<ImageView>(R.id.Y0).performClick()
        val preview = startedPage() as PreviewMultiPicFragment
        waitFor { preview.binding.emptyText.text.isNotEmpty() }
        assertEquals("1/3", preview.binding.emptyText.text.toString())
        assertEquals(3, preview.binding.recyclerList.adapter?.itemCount)
    }

    @Test
    fun theAlbumListsTheAisPictures() {
        // One chat picture and one story picture; every tab count waited for below follows from
        // these two messages.
        picture("ai5", "Hello")
        picture("ai5", "Once upon a time", mode = 1)
        val album = openAlbum("ai5")
        // the tabs: the chat's pictures (with the AI's look), the story's awards, its unlocked pictures, the story covers
        val tabs = { (0 until album.binding.tabLayout.tabCount).map { album.binding.tabLayout.getTabAt(it)!!.text.toString() } }
        // Tab texts are compared whole, counts included, so the wait also covers the counts
        // loading.
        waitFor { tabs() == listOf("相册 2/2", "奖励图 1", "解锁图 1", "剧情图 1") }
        assertEquals(listOf("相册 2/2", "奖励图 1", "解锁图 1", "剧情图 1"), tabs())
        // the list: the AI's look, then the chat's picture, served here as an image
        waitFor { cells(album).size == 2 }
        // A drawable on the second cell means its image has loaded before its URL is compared with
        // the one the server lists under pic_type "0".
        waitFor { cells(album)[1].ivAlbum.drawable != null }
        assertEquals(zone("ai5", "0").single().pic_info.pic_origin_url, (album.binding.recyclerView.adapter as app.ui.MessageAdapter).data
            .map { (it as Message).pic_info.pic_origin_url }[1])
        // the story's awards
        album.binding.tabLayout.getTabAt(1)!!.select()
        // zone runs on every poll, so the server is queried again until the award tab lists
        // exactly its single story picture.
        waitFor { listedIds(album) == listOf(zone("ai5", "4").single().msg_id) }
        assertEquals(listOf(zone("ai5", "4").single().msg_id), listedIds(album))
    }

    @Test
    fun aPictureBecomesTheChatBackground() {
        // One chat picture gives two cells: the AI's look at index 0 and the picture at index 1,
        // which is the one clicked.
        picture("ai6", "Hello")
        val album = openAlbum("ai6")
        waitFor { cells(album).size == 2 }
        cells(album)[1].root.performClick()
        val viewer = startedPage() as AIAlbumSettingFragment
        assertEquals("设为当前背景", viewer.binding.actionText.text.toString())
        viewer.binding.actionText.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已设为聊天背景" }
        assertEquals("已设为聊天背景", ShadowToast.getTextOfLatestToast())
        // the room keeps it: the chat opened again shows it
        var room: ChatRoomInfo? = null
        // The room is read from the server in mode 0, so the assertion checks the stored
        // background rather than what a page shows.
        OneHttpClient.getInstance().getChatRoomInfo(arrayOf("ai_user_id" to "ai6", "is_machine" to true, "mode" to 0), { room = it })
        waitFor { room != null }
        assertEquals(zone("ai6", "0").single().pic_info.pic_origin_url, room!!.cover_bg_pic)
        val chat = openChat("ai6")
        // A new chat opened after the change has to load the background from the room, so a
        // drawable on ivBg shows the setting survived.
        waitFor { chat.binding.ivBg.drawable != null }
        assertTrue(chat.binding.ivBg.drawable != null)
    }

    @Test
    fun aStoryAwardIsDeleted() {
        // A single story message gives one award, so the award tab's text ends in 1.
        picture("ai7", "Once upon a time", mode = 1)
        val album = openAlbum("ai7")
        waitFor { album.binding.tabLayout.getTabAt(1)?.text == "奖励图 1" }
        album.binding.tabLayout.getTabAt(1)!!.select()
        val award = zone("ai7", "4").single().msg_id
        // Waits for both the adapter data and the laid-out cells, since clicking cells(album)[0]
        // needs its view to exist.
        waitFor { listedIds(album) == listOf(award) && cells(album).size == 1 }
        cells(album)[0].root.performClick()
        val viewer = startedPage() as AIAlbumSettingFragment
        waitFor { viewer.binding.avatarImage.visibility == View.VISIBLE }
        viewer.binding.avatarImage.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // findViewsWithText matches case-insensitive substrings, so the hits are filtered for an
        // exact text before the click.
        ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "删除", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text == "删除" }.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // After the toast, the server lists no awards for ai7 and the viewer's activity is
        // finishing.
        assertEquals(emptyList<Message>(), zone("ai7", "4"))
        assertTrue(viewer.requireActivity().isFinishing)
    }

    @Test
    fun aDeletedAwardGivesItsPlaceToTheNext() {
        // Three story messages give three awards, so the award tab's count becomes 3.
        for (line in listOf("One", "Two", "Three")) picture("ai7", line, mode = 1)
        val album = openAlbum("ai7")
        waitFor { album.binding.tabLayout.getTabAt(1)?.text == "奖励图 3" }
        album.binding.tabLayout.getTabAt(1)!!.select()
        waitFor { listedIds(album).size == 3 && cells(album).size == 3 }
        // The listed order is captured before the delete, fixing listed[1] as the award expected
        // to take the deleted one's place.
        val listed = listedIds(album)
        cells(album)[0].root.performClick()
        val viewer = startedPage() as AIAlbumSettingFragment
        // shown reads the msg_id from the picInfo argument of the resumed PicDetailFragment, the
        // picture the viewer displays; it is null while none is resumed.
        fun shown() = viewer.requireActivity().supportFragmentManager.fragments.filterIsInstance<PicDetailFragment>()
            .firstOrNull { it.isResumed }?.let { it.requireArguments().getSerializable("picInfo") as Message }?.msg_id
        waitFor { shown() == listed[0] && viewer.binding.avatarImage.visibility == View.VISIBLE }
        viewer.binding.avatarImage.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "删除", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text == "删除" }.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // the next award takes the deleted one's place, and the viewer shows it
        waitFor { shown() == listed[1] }
        assertEquals(listed[1], shown())
        // The server keeps the two remaining awards; they are compared as sets, so their order
        // does not matter.
        assertEquals(listed.drop(1).toSet(), zone("ai7", "4").map { it.msg_id }.toSet())
    }
}
