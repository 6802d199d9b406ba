package com.welledor.huanhuan.ui.chat

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ProfileBaseBinding
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.onehttp.OneHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The AI chat's fast-forward and stop (28), voice input (26), its first page (24) and a reply delivered again over
 * IM, opened as the AI detail page's "talk" button opens it, for a logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AIChatFaultsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()
    private lateinit var user: User

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        user = newUser().also { App.instance.saveUser(it) }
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

    /** A one-click login (login_type 1). */
    private fun newUser(): User {
        var created: User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { created = it })
        waitFor { created != null }
        return created!!
    }

    /** Logs the IM in as the app does, for [who]. */
    private fun imLogin(who: User) {
        V2TIMManager.getInstance().logout(null)
        App.instance.saveUser(who)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        App.instance.saveUser(user)
    }

    /** A line the user sent [aiUserId] earlier; the AI's answer is kept (and waits for the user's IM). */
    private fun sentEarlier(aiUserId: String, content: String) {
        var sent = false
        OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to aiUserId, "content" to content, "mode" to 0), { sent = true })
        waitFor { sent }
    }

    /** Opens the chat with [aiUserId] as AIInfoFragment's talk button does. */
    private fun open(aiUserId: String): AIChatFragment {
        val intent = Intent(application, ContainerActivity::class.java)
            .putExtra("fragment", AIViewerFragment::class.java.canonicalName)
            .putExtra("bundle", bundleOf("AI_USER_ID" to aiUserId, "is_story_mode" to false, "autoPlay" to false))
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        var chat: AIChatFragment? = null
        waitFor { chat = activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<AIChatFragment>()?.firstOrNull(); chat?.binding?.ivSend?.hasOnClickListeners() == true }
        waitFor(2000) { false } // the room and first page load on opening: let them land
        return chat!!
    }

    /** The messages in the list, as "<ui type>:<content>". */
    private fun listed(chat: AIChatFragment) = chat.messageAdapter.data.map { (it as Message).let { m -> "${m.uiType}:${m.content}" } }

    /** The chat's messages as the stand-in keeps them (chronological). */
    private fun stored(aiUserId: String): List<String> {
        var list: List<Message>? = null
        OneHttpClient.getInstance().getMessageList(arrayOf("ai_user_id" to aiUserId, "mode" to 0, "cursor" to "", "page_size" to 100), { list = it.chat_info.orEmpty() })
        waitFor { list != null }
        return list!!.map { it.content.orEmpty() }
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    @Test
    fun fastForwardOnTheLastAiMessageBringsItsNextReply() {
        sentEarlier("ai10", "Tell me a story")
        imLogin(user)
        val chat = open("ai10")
        waitFor { "AI_MSG:You said: Tell me a story" in listed(chat) }
        val rows = (0 until chat.binding.recycleList.childCount).mapNotNull {
            DataBindingUtil.findBinding<ViewDataBinding>(chat.binding.recycleList.getChildAt(it)) as? ProfileBaseBinding }
        val last = rows.single { it.ivFastForward.visibility == View.VISIBLE }
        last.ivFastForward.performClick()
        waitFor { "AI_MSG:Character 10 goes on after \"You said: Tell me a story\"" in listed(chat) }
        assertEquals(listOf("MINE_MSG:Tell me a story", "AI_MSG:You said: Tell me a story", "AI_MSG:Character 10 goes on after \"You said: Tell me a story\""), listed(chat))
        assertEquals(listOf("Tell me a story", "You said: Tell me a story", "Character 10 goes on after \"You said: Tell me a story\""), stored("ai10"))
    }

    @Test
    fun theSendButtonStopsAReplyInProgress() {
        // the AI's answer is held back as a slow reply would be: the IM is logged in, but as another user
        imLogin(newUser())
        val chat = open("ai11")
        chat.binding.inputEdit.setText("Wait for it")
        chat.binding.ivSend.performClick()
        waitFor { listed(chat) == listOf("MINE_MSG:Wait for it", "LOADING:") }
        waitFor(600) { false } // past the send button's double-tap guard
        chat.binding.ivSend.performClick()
        waitFor { listed(chat) == listOf("MINE_MSG:Wait for it") }
        assertEquals(listOf("MINE_MSG:Wait for it"), listed(chat))
        assertEquals(listOf("Wait for it"), stored("ai11"))
        // the user's own IM comes in: the stopped reply never arrives
        imLogin(user)
        waitFor(2500) { false }
        assertEquals(listOf("MINE_MSG:Wait for it"), listed(chat))
    }

    @Test
    fun voiceInputTellsTheUserSpeechIsNotAvailableAndSendsNothing() {
        imLogin(user)
        val before = stored("ai12")
        val chat = open("ai12")
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        chat.binding.ivVoiceMode.performClick()
        assertEquals(View.VISIBLE, chat.binding.llVoiceRecord.visibility)
        touch(chat.binding.recordButton, MotionEvent.ACTION_DOWN)
        touch(chat.binding.recordButton, MotionEvent.ACTION_UP)
        waitFor { ShadowToast.getTextOfLatestToast() == "speech is not available on this device" }
        assertEquals("speech is not available on this device", ShadowToast.getTextOfLatestToast())
        waitFor(1000) { false }
        assertEquals(before, stored("ai12"))
        assertEquals(before.size, listed(chat).size)
    }

    @Test
    fun eachPageOfTheHistoryIsListedOnce() {
        (1..6).forEach { sentEarlier("ai5", "Line $it") }
        imLogin(user)
        val chat = open("ai5")
        // two reloads in flight at once, as on opening (onFullInfoLoaded and onResume's user refresh), here every time
        // (handed to this chat's subscriber alone: screens of earlier tests in this JVM are subscribed too)
        chat.loginStatusChanged(App.instance.user)
        chat.loginStatusChanged(App.instance.user)
        waitFor(3000) { false }
        val newestTen = stored("ai5").takeLast(10)
        assertEquals(newestTen, listed(chat).map { it.substringAfter(':') })
    }

    @Test
    fun aReplyDeliveredAgainOverImIsListedOnce() {
        sentEarlier("ai12", "Are you there")
        // the history is in the list before the user's IM delivers the same answer
        val chat = open("ai12")
        waitFor { "AI_MSG:You said: Are you there" in listed(chat) }
        imLogin(user)
        waitFor(2500) { false }
        assertEquals(listOf("MINE_MSG:Are you there", "AI_MSG:You said: Are you there"), listed(chat))
    }
}
