package com.welledor.huanhuan.ui.chat

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileBaseBinding
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The AI chat's like and its dialogs (the message menu with its edit dialog, the chat settings dialog), as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AIChatDialogsJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click login (login_type 1) with IM logged in, as after the login screen
        var user: com.welledor.huanhuan.data.User? = null
        OneHttpClient.getInstance().postRequest(onCompleted = { user = it })
        waitFor { user != null }
        user!!.login_type = 1
        App.instance.saveUser(user)
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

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

    private fun editIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editIn(g.getChildAt(it)) } }

    /** The dialog shown after [before], once it shows (the chat's dialogs show after a post). */
    private fun shownDialog(before: Dialog?): Dialog {
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it != before && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /** The view showing [text] in [root]. */
    private fun viewWith(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }

    /** After a line sent to [aiUserId], opens the chat as the AI detail page's talk button does; answers the chat. */
    private fun openAfter(aiUserId: String, vararg lines: String): AIChatFragment {
        for (line in lines) {
            var sent = false
            OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to aiUserId, "content" to line, "mode" to 0), { sent = true })
            waitFor { sent }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", AIViewerFragment::class.java.canonicalName)
            .putExtra("bundle", bundleOf("AI_USER_ID" to aiUserId, "is_story_mode" to false, "autoPlay" to false))
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        var chat: AIChatFragment? = null
        waitFor { chat = activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<AIChatFragment>()?.firstOrNull(); chat?.binding?.ivSend?.hasOnClickListeners() == true }
        waitFor(2000) { false }
        // dialogs the app shows on entering (a daily sign-in) are not the chat's
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        return chat!!
    }

    /** The row of the AI's last reply: the one showing its like and dislike. */
    private fun lastReplyRow(chat: AIChatFragment): ProfileBaseBinding {
        var row: ProfileBaseBinding? = null
        waitFor { row = (0 until chat.binding.recycleList.childCount).map { DataBindingUtil.getBinding<ProfileBaseBinding>(chat.binding.recycleList.getChildAt(it))!! }
            .lastOrNull { it.nameRow.visibility == View.VISIBLE && it.tvMsg.visibility == View.VISIBLE }; row != null }
        return row!!
    }

    private fun storedReplies(aiUserId: String): List<Message> {
        var list: List<Message>? = null
        OneHttpClient.getInstance().getMessageList(arrayOf("ai_user_id" to aiUserId, "mode" to 0, "cursor" to ""), { list = it.chat_info.orEmpty() })
        waitFor { list != null }
        return list!!.filter { it.msg_from_user_type == "ape" }
    }

    @Test
    fun aLikeOnTheLastReplyIsSentAsALike() {
        val chat = openAfter("ai8", "Nice to meet you")
        val row = lastReplyRow(chat)
        assertTrue(row.tvMsg.text.startsWith("You said: Nice to meet you"))
        row.ivLike.performClick()
        // the stand-in keeps the score on the reply: a like, not a dislike
        waitFor { storedReplies("ai8").single().like_type == 1 }
        assertEquals(1, storedReplies("ai8").single().like_type)
        assertTrue(row.ivLike.isSelected)
        assertFalse(row.ivDislike.isSelected)
    }

    @Test
    fun theMessageMenuOfTheLastReplyOpensTheEditDialog() {
        // two exchanges: the chat's first reply (adapter position 1) never gets the link
        val chat = openAfter("ai9", "Hello", "Tell me a story")
        val row = lastReplyRow(chat)
        // the last reply ends in its "我来说" link, which opens the message menu
        val text = row.tvMsg.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("我来说", text.substring(text.getSpanStart(link), text.getSpanEnd(link)).trim())
        val before = ShadowDialog.getLatestDialog()
        link.onClick(row.tvMsg)
        val menu = shownDialog(before)
        assertEquals(listOf("复制", "编辑", "取消"), texts(menu.window!!.decorView))
        viewWith(menu.window!!.decorView, "编辑").performClick()
        // edit: the menu closes and the edit dialog shows the reply in its field, with its length
        val edit = shownDialog(menu)
        assertFalse(menu.isShowing)
        assertEquals("You said: Tell me a story", editIn(edit.window!!.decorView)!!.text.toString())
        assertTrue("25/1000" in texts(edit.window!!.decorView))
    }

    @Test
    fun theChatSettingsDialogOpensFromTheInputBar() {
        val chat = openAfter("ai10", "Hello")
        val before = ShadowDialog.getLatestDialog()
        chat.binding.llExtra.performClick()
        val settings = shownDialog(before)
        // level 0: the line for levels under 100 and the close button
        assertEquals(listOf("亲密度", "多和TA聊天可以提升亲密度", "知道了"), texts(settings.window!!.decorView))
        viewWith(settings.window!!.decorView, "知道了").performClick()
        assertFalse(settings.isShowing)
    }
}
