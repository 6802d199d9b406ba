/*
 * Opens an AI's detail page in ContainerActivity and follows its links into the world-entry list
 * and the story list, checking what the UI shows against what FakeServer then reports. setUp is
 * ordered: server URL, crash capture, a fresh SpUtils with today's DAILY_DATE, the saved user, an
 * IM login and finally the app config, each awaited before the next. Navigation is followed
 * through the shadow application's started-activity queue, pages are read from
 * android.R.id.content, and list rows are read through their data bindings. The h1600dp qualifier
 * makes the screen tall enough for every row to be laid out.
 */
package app.narration

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.SpUtils
import app.databinding.ProfileBaseBinding2
import app.databinding.WorldWikiEntry1Binding
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.Narration
import com.welledor.huanhuan.data.WordExplain
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.chat.AIChatFragment
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.detail.AIInfoFragment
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
import wordexplain.WordExplainFragment
import java.text.SimpleDateFormat
import java.util.Date

/** An AI's world entries (job 40) and stories (41), from its detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class NarrationJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        SpUtils.instance = null // a fresh install, its daily reward claimed today
        SpUtils.getInstance().putString("DAILY_DATE", SimpleDateFormat("yyyy-MM-dd").format(Date()))
        var user: com.welledor.huanhuan.data.User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        App.instance.saveUser(user)
        // Logging out first drops any IM login left from an earlier test in the process, so the
        // wait below sees this login reach V2TIM_STATUS_LOGINED.
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        // refreshConfig answers asynchronously, and a non-null config is the sign that it has
        // landed.
        App.instance.refreshConfig()
        waitFor { App.instance.config != null }
    }

    /**
     * The same polling loop as the other tests, with a timeout given in milliseconds. Reaching the
     * timeout returns silently.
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

    /**
     * Collects non-blank TextView text depth-first by child index. Descent stops at any view that
     * is not VISIBLE, so a hidden group's whole subtree is skipped. The ordered list assertions
     * rely on this child order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The AI detail page as the explore list's rows open it. */
    private fun openDetail(aiUserId: String): AIInfoFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", AIInfoFragment::class.java.canonicalName).putExtra("bundle", bundleOf("AI_USER_ID" to aiUserId, "SHOW_TALK_BTN" to true))
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content) as AIInfoFragment
        // tvLike getting a click listener is taken as the sign that the AI's data has loaded and
        // been bound.
        waitFor { page.binding.tvLike.hasOnClickListeners() }
        return page
    }

    /** The activity the app starts next, set up. */
    private fun started(): FragmentActivity {
        // peek leaves the intent queued so nextStartedActivity can take it on the next line. The
        // activity is always built as ContainerActivity, whatever component the intent names.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
    }

    /**
     * The !! throws if nothing sits in android.R.id.content.
     */
    private fun page(activity: FragmentActivity): Fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!

    /** The item bindings [list] has laid out. */
    private inline fun <reified B : androidx.databinding.ViewDataBinding> items(list: androidx.recyclerview.widget.RecyclerView): List<B> =
        (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? B }

    private fun entries(aiUserId: String): List<WordExplain> {
        var list: List<WordExplain>? = null
        // An empty cursor asks for the first page only. A null list becomes empty, so the wait can
        // still end.
        OneHttpClient.getInstance().getWordExplainList(arrayOf("ai_user_id" to aiUserId, "cursor" to ""), { list = it.list.orEmpty() })
        waitFor { list != null }
        return list!!
    }

    private fun story(id: Int): Narration {
        var story: Narration? = null
        OneHttpClient.getInstance().getNarrationDetail(arrayOf("id" to id), { story = it })
        waitFor { story != null }
        return story!!
    }

    @Test
    fun worldEntriesAreListedAndLiked() {
        val detail = openDetail("ai8")
        // the AI itself, its story's place and its extra
        waitFor { detail.binding.countText.text == "世界词条(3)" }
        // the tags come from a request of their own, which may answer after the count
        waitFor { texts(detail.binding.wlTagsWorld).size == 3 }
        // The expected order follows the child order that texts walks.
        assertEquals(listOf("Character 8", "The last train home", "Conductor"), texts(detail.binding.wlTagsWorld))
        detail.binding.llWorldView.performClick()
        val lore = page(started()) as WordExplainFragment
        waitFor { items<WorldWikiEntry1Binding>(lore.recyclerView).size == 3 }
        // Index 2 is the third attached row. Only rows currently laid out are counted, which is
        // why the tall screen qualifier matters.
        val conductor = items<WorldWikiEntry1Binding>(lore.recyclerView)[2]
        assertEquals("Conductor", conductor.tvName.text.toString())
        assertEquals(View.VISIBLE, conductor.npcFlagTv.visibility)
        conductor.tvLike.performClick()
        // The count changes only after the like request returns, so this wait also waits for the
        // server.
        waitFor { conductor.tvLike.text == "1" }
        assertTrue(conductor.tvLike.isSelected)
        // the stand-in keeps the like
        assertEquals(listOf(0, 0, 1), entries("ai8").map { it.like_total })
        assertEquals(true, entries("ai8")[2].is_like)
    }

    @Test
    fun aStoryIsLikedAndPlayedInStoryMode() {
        val detail = openDetail("ai9")
        // On this page likeText carries the story count label, which must match exactly.
        waitFor { detail.binding.likeText.text == "剧情(2)" }
        detail.binding.llStory.performClick()
        val list = page(started()) as NarrationListFragment
        waitFor { items<ProfileBaseBinding2>(list.recyclerView).size == 2 }
        // The row is picked by its title and author label rather than by its position.
        val first = items<ProfileBaseBinding2>(list.recyclerView).first { it.nameText.text == "A story with Character 9" && "by Maker of Character 9" == it.followButton.text.toString() }
        first.chatLayout.performClick()
        val shown = page(started()) as NarrationDetailFragment
        waitFor { shown.binding.infoThree.text.isNotEmpty() }
        val title = shown.binding.infoThree.text.toString()
        // The detail page's title is mapped back to a story id through the list fragment's
        // dataList, so the server can be asked about that exact story. single throws unless
        // exactly one title matches.
        val id = list.dataList.map { (it as Narration).narration!! }.single { it.title == title }.id!!
        // the like is counted and kept
        shown.binding.nameText.performClick()
        // On the detail page nameText is the like control, and its text becomes the like count.
        waitFor { shown.binding.nameText.text == "1" }
        assertEquals(1, story(id).like_total)
        assertEquals(true, story(id).is_like)
        // playing it opens the chat in story mode with the story's opening line
        shown.binding.drawableTag.performClick()
        val viewer = started()
        var chat: AIChatFragment? = null
        // The chat is a child fragment of the viewer's page, and its send button getting a
        // listener marks it ready. The assignment inside the condition keeps the fragment found
        // for the lines below.
        waitFor { chat = page(viewer).childFragmentManager.fragments.filterIsInstance<AIChatFragment>().firstOrNull(); chat?.binding?.ivSend?.hasOnClickListeners() == true }
        // read before the list is walked: reading it runs the main looper, which may change the list meanwhile
        val opening = story(id).narration?.reply
        waitFor { chat!!.messageAdapter.data.any { (it as Message).content == opening } }
        // The test expects chat mode 1 for story mode. Opening the story should also count exactly
        // one send on the server.
        assertEquals(1, chat!!.getChatMode())
        assertEquals(true, story(id).is_chat_narration)
        assertEquals(1, story(id).send_total)
    }
}
