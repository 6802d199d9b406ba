package com.welledor.huanhuan.ui.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.data.Message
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The AI chat as the AI detail page's "talk" button opens it, for a logged-in user with IM. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a phone tall enough to show a few rows of the chat
class AIChatTest {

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
        // the IM stand-in is one per JVM: a fresh start has it logged out, not still on the previous test's user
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

    /** The texts shown (visible, not blank) in [view]. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows of the message list, each as the texts it shows. */
    private fun rows(chat: AIChatFragment): List<List<String>> =
        (0 until chat.binding.recycleList.childCount).map { texts(chat.binding.recycleList.getChildAt(it)) }

    /** Opens the chat with [aiUserId] as AIInfoFragment's talk button does; answers the chat page. */
    private fun open(aiUserId: String): AIChatFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", AIViewerFragment::class.java.canonicalName)
            .putExtra("bundle", bundleOf("AI_USER_ID" to aiUserId, "is_story_mode" to false, "autoPlay" to false))
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        var chat: AIChatFragment? = null
        waitFor { chat = activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<AIChatFragment>()?.firstOrNull(); chat?.binding?.ivSend?.hasOnClickListeners() == true }
        // the chat loads its room and first page twice on opening (onFullInfoLoaded and onResume's user refresh): let both land
        waitFor(2000) { false }
        return chat!!
    }

    private fun shown(chat: AIChatFragment) = rows(chat).flatten()

    /** The messages in the list, as "<ui type>:<content>". */
    private fun listed(chat: AIChatFragment) = chat.messageAdapter.data.map { (it as Message).let { m -> "${m.uiType}:${m.content}" } }

    /** The chat's messages as the stand-in keeps them (chronological). */
    private fun stored(aiUserId: String): List<String> {
        var list: List<Message>? = null
        OneHttpClient.getInstance().getMessageList(arrayOf("ai_user_id" to aiUserId, "mode" to 0, "cursor" to ""), { list = it.chat_info.orEmpty() })
        waitFor { list != null }
        return list!!.map { it.content.orEmpty() }
    }

    @Test
    fun enteringTheChatShowsItsHistory() {
        var sent = false
        OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to "ai2", "content" to "Earlier hello", "mode" to 0), { sent = true })
        waitFor { sent }
        val chat = open("ai2")
        waitFor { "MINE_MSG:Earlier hello" in listed(chat) }
        assertEquals("Character 2", chat.binding.textFirst.text.toString())
        // the user's line, then the AI's answer
        assertEquals(listOf("MINE_MSG:Earlier hello", "AI_MSG:You said: Earlier hello"), listed(chat).take(2))
        waitFor { "You said: Earlier hello" in shown(chat) }
        assertTrue(shown(chat).indexOf("Earlier hello") in 0 until shown(chat).indexOf("You said: Earlier hello"))
    }

    @Test
    fun aSentMessageIsAnsweredThroughIm() {
        val chat = open("ai3")
        // each row as it enters the list
        val inserted = ArrayList<String>()
        chat.messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += listed(chat).last()
            }
        })
        chat.binding.inputEdit.setText("How are you")
        chat.binding.ivSend.performClick()
        waitFor { "You said: How are you" in shown(chat) }
        // the line reached the stand-in; a waiting row stood for the answer until the AI's reply came over IM
        assertEquals(listOf("How are you", "You said: How are you"), stored("ai3"))
        assertEquals(listOf("MINE_MSG:How are you", "LOADING:", "AI_MSG:You said: How are you"), inserted)
        assertEquals(listOf("MINE_MSG:How are you", "AI_MSG:You said: How are you"), listed(chat))
        assertEquals("", chat.binding.inputEdit.text.toString())
    }

    @Test
    fun addingTheAiAsFriendHidesTheAddButton() {
        val chat = open("ai4")
        assertEquals(View.VISIBLE, chat.binding.tvAddFriendStory.visibility)
        chat.binding.tvAddFriendStory.performClick()
        waitFor { chat.binding.tvAddFriendStory.visibility == View.GONE }
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        // the stand-in now has the AI as the user's friend
        var info: com.welledor.huanhuan.data.AIUserFullInfo? = null
        OneHttpClient.getInstance().fetchAiUserFullInfo(arrayOf("ai_user_id" to "ai4"), { info = it })
        waitFor { info != null }
        assertEquals(1, info!!.user_to_ai_relations?.status)
    }
}
