/*
 * Drives the AI detail page, the AI info page's world-view tab and the page with how the AI sees
 * the user through Robolectric against FakeServer. setUp points OneHttpClient at the server and
 * logs a user in; each test then opens a page in ContainerActivity, clicks through it and its
 * dialogs, and checks what the page shows and what the server holds, through fullInfo or
 * FakeServer.reportsOf. Dialogs are found by the text they hold, since a page may show several at
 * once. waitFor idles the main looper until a condition holds and rethrows any crash stored by the
 * uncaught-exception handler.
 */
package com.welledor.huanhuan.ui.detail

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.memory.AiUserInfoFragment
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.WordExplain
import com.welledor.huanhuan.ui.ai_info.AIInfoWorldViewFragment
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The AI detail page as the explore list opens it (job 35) and how the AI sees the user, with its memories (job 36). */
@RunWith(RobolectricTestRunner::class)
class AIDetailJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Filled by the handler set in setUp; waitFor rethrows it, so a failure on another thread
     * fails the test.
     */
    private var crash: Throwable? = null

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click login (login_type 1)
        var user: com.welledor.huanhuan.data.User? = null
        // Unlike the album tests, no config is loaded here; the tests only need a logged-in user.
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        App.instance.saveUser(user)
    }

    /**
     * Idles the main looper every 10 ms for up to ms milliseconds, rethrows a stored crash, and
     * returns quietly on timeout.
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
     * Collects the text of each visible TextView under view, depth first; a hidden parent hides
     * its whole subtree, and blank texts are kept.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view showing [text] in [root]. */
    private fun viewWith(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text && it.hasOnClickListeners() }

    /** The first text field in [view]. */
    private fun editIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editIn(g.getChildAt(it)) } }

    /** The last dialog showing that holds [text] (the page may show others of its own, as its loading dialog). */
    private fun dialogWith(text: String): Dialog {
        // findViewsWithText matches case-insensitive substrings, which is enough to tell whether a
        // dialog holds the text at all.
        fun holds(d: Dialog) = ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        // Only dialogs still showing count, and the last match is taken, so a newer dialog wins
        // over an older one with the same text.
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && holds(it) } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && holds(it) }
    }

    /** The dialog shown last, once shown (the app's dialogs show after a post). */
    private fun shownDialog(after: Dialog? = null): Dialog {
        // Passing the previous dialog as after skips it, so the wait ends only when a new dialog
        // shows, as when the report input follows the menu.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it != after && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /** Opens [fragment] with [bundle] in ContainerActivity, as Navigator does. */
    private fun <T : Fragment> open(fragment: Class<T>, bundle: Bundle): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", fragment.canonicalName).putExtra("bundle", bundle)
        return fragment.cast(Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content))!!
    }

    /** The AI detail page as the explore list's rows open it. */
    private fun openDetail(aiUserId: String): AIInfoFragment = open(AIInfoFragment::class.java,
        bundleOf("AI_USER_ID" to aiUserId, "SHOW_TALK_BTN" to true)).also { page ->
        waitFor { page.binding.tvLike.hasOnClickListeners() }
    }

    /**
     * Reads the AI's full info straight from the server, so assertions check stored state rather
     * than the page.
     */
    private fun fullInfo(aiUserId: String): AIUserFullInfo {
        var info: AIUserFullInfo? = null
        OneHttpClient.getInstance().fetchAiUserFullInfo(arrayOf("ai_user_id" to aiUserId), { info = it })
        waitFor { info != null }
        return info!!
    }

    @Test
    fun aLikeOnTheDetailPageIsCountedAndKept() {
        val page = openDetail("ai6")
        assertEquals("Character 6", page.binding.nameText.text.toString())
        assertTrue(!page.binding.tvLike.isSelected)
        // ai6 starts unliked, so one click must bring the count to 1.
        page.binding.tvLike.performClick()
        waitFor { page.binding.tvLike.text == "1" }
        assertEquals("1", page.binding.tvLike.text.toString())
        // opened again, the page shows the like as the server kept it
        val again = openDetail("ai6")
        // A second page instance reads the like back from the server, so its selected state and
        // count show that the like was stored.
        assertTrue(again.binding.tvLike.isSelected)
        assertEquals("1", again.binding.tvLike.text.toString())
    }

    /** The AI's page as the story detail and my characters list open it (its tabs: ..., memory, world view). */
    @Test
    fun theLastTabListsTheAisWorldView() {
        // The first world-view entry name is fetched from the server first, giving the text to
        // look for in the tab.
        var entries: List<WordExplain>? = null
        OneHttpClient.getInstance().getWordExplainList(arrayOf("ai_user_id" to "ai4", "cursor" to ""), { entries = it.list.orEmpty() })
        waitFor { entries != null }
        val first = entries!!.first().word_explain?.entry_name!!
        val page = open(com.welledor.huanhuan.ui.ai_info.AIInfoFragment::class.java, bundleOf("AI_USER_ID" to "ai4"))
        waitFor { page.binding.viewPager.adapter != null }
        // Selecting item 4 brings up the AIInfoWorldViewFragment, which is then looked up among
        // the page's child fragments until it shows the entry.
        page.binding.viewPager.currentItem = 4
        var world: AIInfoWorldViewFragment? = null
        waitFor { world = page.childFragmentManager.fragments.filterIsInstance<AIInfoWorldViewFragment>().firstOrNull()
            world?.view?.let { first in texts(it) } == true }
        // the first entry in its row (the page's header leaves room for a row or two on this screen)
        assertTrue(first in texts(world!!.requireView()))
    }

    @Test
    fun favoritingTheAiHidesTheAddButtonUntilTakenBack() {
        val page = openDetail("ai7")
        assertEquals(View.VISIBLE, page.binding.tvAddFriend.visibility)
        page.binding.tvAddFriend.performClick()
        waitFor { page.binding.tvAddFriend.visibility == View.GONE }
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        // The server's relation status reads 1 after favoriting and 0 once the more menu takes it
        // back.
        assertEquals(1, fullInfo("ai7").user_to_ai_relations?.status)
        // the more menu takes it back
        page.binding.titleBinding.ivRight.performClick()
        // The menu is found by its item text, then the clickable view with exactly that text is
        // clicked.
        viewWith(dialogWith("取消收藏").window!!.decorView, "取消收藏").performClick()
        waitFor { page.binding.tvAddFriend.visibility == View.VISIBLE }
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast())
        assertEquals(0, fullInfo("ai7").user_to_ai_relations?.status)
    }

    @Test
    fun aReportFromTheMoreMenuReachesTheServer() {
        val page = openDetail("ai8")
        page.binding.titleBinding.ivRight.performClick()
        val menu = dialogWith("举报")
        viewWith(menu.window!!.decorView, "举报").performClick()
        // The report input is the first dialog shown after the menu, found by passing the menu as
        // after.
        val input = shownDialog(menu)
        val root = input.window!!.decorView
        // editIn takes the first EditText found depth first in the dialog's views.
        editIn(root)!!.setText("Offensive replies")
        // The confirm view has the same text as the menu item, so viewWith searches only this
        // dialog's root.
        viewWith(root, "举报").performClick()
        // reportsOf lists the report texts FakeServer received for the AI, so this checks that the
        // typed text reached the server.
        waitFor { FakeServer.reportsOf("ai8").isNotEmpty() }
        assertEquals(listOf("Offensive replies"), FakeServer.reportsOf("ai8"))
        waitFor { ShadowToast.getTextOfLatestToast() == "举报成功，我们会尽快处理" }
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun howTheAiSeesMeShowsItsMemoriesAndTakesANewName() {
        var sent = false
        // A message to ai9 comes first so the page has a memory to list.
        OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to "ai9", "content" to "I like tea", "mode" to 0), { sent = true })
        waitFor { sent }
        // as the chat's menu opens it: the chat room's memory version and the user's relation to the AI
        val page = open(AiUserInfoFragment::class.java, bundleOf("version" to 1L,
            "relations" to fullInfo("ai9").user_to_ai_relations))
        waitFor { "The user said \"I like tea\"" in texts(page.requireView()) }
        assertTrue("The user said \"I like tea\"" in texts(page.requireView()))
        page.binding.llNickname.performClick()
        // The nickname dialog opened by llNickname is filled and confirmed the same way as the
        // report dialog.
        val input = shownDialog()
        val root = input.window!!.decorView
        editIn(root)!!.setText("Kai")
        viewWith(root, "确定").performClick()
        // Polls the server until the new name is stored, then checks that the page's first text
        // shows it too.
        waitFor { fullInfo("ai9").user_to_ai_relations?.ai_define_user_name == "Kai" }
        assertEquals("Kai", page.binding.textFirst.text.toString())
        assertEquals("Kai", fullInfo("ai9").user_to_ai_relations?.ai_define_user_name)
    }
}
