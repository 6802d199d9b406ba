package com.welledor.huanhuan.ui.chat

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.SpUtils
import app.databinding.AvatarCardBaseBinding
import app.databinding.EditRatingBinding
import app.databinding.ProfileBaseBinding
import app.memory.AiUserInfoFragment
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.ChatRoomInfo
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.server.appRatings
import com.welledor.huanhuan.server.nextAiReply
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/** What a user does with the AI's replies in the chat the AI detail page's "talk" button opens (jobs 24, 25, 27-30, 33). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a phone tall enough to show a few rows of the chat
class AIChatReplyJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    private lateinit var me: com.welledor.huanhuan.data.User

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // today's daily reward was already offered (its dialog would cover the chat's)
        SpUtils.instance = null // a fresh install, its daily reward claimed today
        SpUtils.getInstance().putString("DAILY_DATE", SimpleDateFormat("yyyy-MM-dd").format(Date()))
        // a one-click login with IM logged in and the config loaded, as after the splash and the login screen
        var user: com.welledor.huanhuan.data.User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        me = user!!
        App.instance.saveUser(me)
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        App.instance.refreshConfig()
        waitFor { App.instance.config != null }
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

    /** Opens the chat with [aiUserId] as AIInfoFragment's talk button (or, [story], a story's detail page) does. */
    private fun open(aiUserId: String, story: Boolean = false): AIChatFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", AIViewerFragment::class.java.canonicalName)
            .putExtra("bundle", bundleOf("AI_USER_ID" to aiUserId, "is_story_mode" to story, "autoPlay" to false))
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        var chat: AIChatFragment? = null
        waitFor { chat = activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<AIChatFragment>()?.firstOrNull(); chat?.binding?.ivSend?.hasOnClickListeners() == true }
        // the chat loads its room and first page twice on opening (onFullInfoLoaded and onResume's user refresh): let both land
        waitFor(2000) { false }
        return chat!!
    }

    /** The messages in the list, as "<ui type>:<content>". */
    private fun listed(chat: AIChatFragment) = chat.messageAdapter.data.map { (it as Message).let { m -> "${m.uiType}:${m.content}" } }

    /** The bindings of the rows laid out, top to bottom. */
    private fun rows(chat: AIChatFragment) = (0 until chat.binding.recycleList.childCount)
        .mapNotNull { DataBindingUtil.getBinding<ProfileBaseBinding>(chat.binding.recycleList.getChildAt(it)) }

    /** The row showing [text]. */
    private fun row(chat: AIChatFragment, text: String): ProfileBaseBinding {
        waitFor { rows(chat).any { text in texts(it.root) } }
        return rows(chat).single { text in texts(it.root) }
    }

    /** The user types [text] and sends it; answers once the AI's reply is listed. */
    private fun say(chat: AIChatFragment, text: String) {
        chat.binding.inputEdit.setText(text)
        chat.binding.ivSend.performClick()
        waitFor { "AI_MSG:You said: $text" in listed(chat) }
    }

    /** The chat's messages in [mode] as the stand-in keeps them for this user (oldest first). */
    private fun stored(aiUserId: String, mode: Int = 0): List<Message> {
        var list: List<Message>? = null
        OneHttpClient.getInstance().getMessageList(arrayOf("ai_user_id" to aiUserId, "mode" to mode, "cursor" to ""), { list = it.chat_info.orEmpty() })
        waitFor { list != null }
        return list!!
    }

    private fun fullInfo(aiUserId: String): AIUserFullInfo {
        var info: AIUserFullInfo? = null
        OneHttpClient.getInstance().fetchAiUserFullInfo(arrayOf("ai_user_id" to aiUserId), { info = it })
        waitFor { info != null }
        return info!!
    }

    /** The dialog shown last, once shown (the app's dialogs show after a post). */
    private fun shownDialog(after: android.app.Dialog? = null): android.app.Dialog {
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it != after && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /** The page the last started ContainerActivity shows. */
    private fun startedPage(): Fragment {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content)!!
    }

    @Test
    fun theRoomsMemoriesOpenFromTheChat() {
        var sent = false
        OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to "ai10", "content" to "I love rain", "mode" to 0), { sent = true })
        waitFor { sent }
        val chat = open("ai10")
        // the room's version (the stand-in's first is 1) is what the memory list asks for
        assertEquals(1L, chat.getAiUserFullInfo()?.chat_room_info?.version)
        chat.requireView().findViewById<View>(R.id.c0).performClick()
        val memories = startedPage() as AiUserInfoFragment
        waitFor { "The user said \"I love rain\"" in texts(memories.requireView()) }
        assertTrue(texts(memories.requireView()).contains("The user said \"I love rain\""))
    }

    @Test
    fun inAStoryTheMainCharacterGoesOn() {
        val chat = open("ai11", story = true)
        // story mode stays story mode: the room was asked for and answered in mode 1, with its story's opening
        assertEquals(1, chat.getChatMode())
        assertEquals(1, chat.getAiUserFullInfo()?.chat_room_info?.mode)
        waitFor { "AI_MSG:This seat is free. I'm Character 11." in listed(chat) }
        assertTrue("NARRATION:You meet Character 11 on the last train home." in listed(chat))
        // the story's characters (random, the AI itself, the other character, the conductor): the AI goes on
        waitFor { chat.binding.llNpcAvatars.childCount >= 4 }
        val inserted = ArrayList<String>()
        chat.messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += listed(chat).last()
            }
        })
        DataBindingUtil.getBinding<AvatarCardBaseBinding>(chat.binding.llNpcAvatars.getChildAt(1))!!.rlRoot.performClick()
        val next = "Character 11 goes on after \"You meet Character 11 on the last train home.\""
        waitFor { "AI_MSG:$next" in listed(chat) }
        // a waiting row stood for it until the reply came over IM
        assertEquals(listOf("LOADING:", "AI_MSG:$next"), inserted)
        assertEquals(listOf("You meet Character 11 on the last train home.", next), stored("ai11", 1).map { it.content })
        // the story's other character has its say (msg_type 23)
        DataBindingUtil.getBinding<AvatarCardBaseBinding>(chat.binding.llNpcAvatars.getChildAt(2))!!.rlRoot.performClick()
        val joined = "Character 12 joins in: \"Character 11: The last train\" goes on."
        waitFor { "AI_MSG:$joined" in listed(chat) }
        assertEquals(23 to "ai12", stored("ai11", 1).last().let { it.msg_type to it.npc_id })
    }

    @Test
    fun aRepliesVoicePlaysWhenTapped() {
        val chat = open("ai10")
        say(chat, "Good morning")
        val reply = row(chat, "You said: Good morning")
        assertEquals(View.VISIBLE, reply.flVoiceMsg.visibility)
        reply.flVoiceMsg.performClick()
        // the voice is made on the first ask and kept on the message: a WAV the stand-in serves
        waitFor { stored("ai10").last().audio_info.audio_url.orEmpty().isNotEmpty() }
        val url = stored("ai10").last().audio_info.audio_url!!
        assertEquals("RIFF", String(URL(url).readBytes().copyOf(4)))
        assertEquals(View.VISIBLE, reply.gifEffect.visibility)
    }

    @Test
    fun regeneratingTheLastReplyReplacesIt() {
        val chat = open("ai10")
        say(chat, "Tell me a joke")
        val inserted = ArrayList<String>()
        chat.messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += listed(chat).last()
            }
        })
        row(chat, "You said: Tell me a joke").ivReGen.performClick()
        waitFor { "AI_MSG:Put another way: You said: Tell me a joke" in listed(chat) }
        assertEquals(listOf("LOADING:", "AI_MSG:Put another way: You said: Tell me a joke"), inserted)
        // the old reply is gone from the list
        assertEquals(listOf("MINE_MSG:Tell me a joke", "AI_MSG:Put another way: You said: Tell me a joke"), listed(chat))
        // the stand-in keeps the new reply in the old one's place
        assertEquals(listOf("Tell me a joke", "Put another way: You said: Tell me a joke"), stored("ai10").map { it.content })
    }

    @Test
    fun aDislikedReplyStaysDisliked() {
        val chat = open("ai10")
        say(chat, "Nice day")
        row(chat, "You said: Nice day").iconImage.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "反馈成功" }
        // the stand-in keeps the score (1) on the message: like_type 2
        assertEquals(2, stored("ai10").last().like_type)
        // opened again, the reply shows the dislike
        val again = open("ai10")
        assertTrue(row(again, "You said: Nice day").iconImage.isSelected)
    }

    @Test
    fun recommendedRepliesComeFromTheConversation() {
        val chat = open("ai10")
        say(chat, "I play chess")
        // the recommendations panel (shown open by the layout: the first tap closes it, the next opens and loads it)
        chat.binding.flTips.performClick()
        waitFor(600) { false }
        chat.binding.flTips.performClick()
        val lines = chat.binding.llRecommendMsg
        waitFor { lines.childCount == 3 }
        assertEquals(listOf("（nods） Tell me more.", "Why \"You said: I play chess\"?", "（smiles） And then?"),
            (0 until lines.childCount).map { (lines.getChildAt(it) as TextView).text.toString() })
        // one tapped is sent as the user's line
        lines.getChildAt(2).performClick()
        waitFor { "AI_MSG:You said: (smiles) And then?" in listed(chat) }
        assertEquals("(smiles) And then?", stored("ai10").dropLast(1).last().content)
    }

    @Test
    fun restartingTheChatClearsItsHistory() {
        var sent = false
        OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to "ai10", "content" to "Remember me", "mode" to 0), { sent = true })
        waitFor { sent }
        val chat = open("ai10")
        waitFor { "MINE_MSG:Remember me" in listed(chat) }
        restart(chat)
        waitFor { stored("ai10").isEmpty() }
        assertEquals(emptyList<Message>(), stored("ai10"))
        // the open chat lists nothing more
        waitFor { listed(chat).isEmpty() }
        assertEquals(emptyList<String>(), listed(chat))
        // the room's version went up (its memories start over)
        var room: ChatRoomInfo? = null
        OneHttpClient.getInstance().getChatRoomInfo(arrayOf("ai_user_id" to "ai10", "is_machine" to true, "mode" to 0), { room = it })
        waitFor { room != null }
        assertEquals(2L, room!!.version)
        assertEquals(emptyList<String>(), listed(open("ai10")))
    }

    @Test
    fun theChatRestartsOnceTheReplyToALineSentInThisVisitIsIn() {
        val chat = open("ai10")
        say(chat, "Remember me")
        restart(chat)
        waitFor { listed(chat).isEmpty() }
        assertEquals(emptyList<String>(), listed(chat))
        assertEquals(emptyList<Message>(), stored("ai10"))
    }

    @Test
    fun aReplyPolledBeforeTheSendsAnswerLeavesTheChatReadyForTheNextLine() {
        val chat = open("ai10")
        // the send's answer takes longer than an IM poll (each second)
        FakeServer.slowNext("api/user/chat/send_msg_to_ape", 1500)
        say(chat, "Slow line")
        waitFor(2000) { false }
        assertEquals(listOf("MINE_MSG:Slow line", "AI_MSG:You said: Slow line"), listed(chat))
        say(chat, "Next line")
        assertEquals("AI_MSG:You said: Next line", listed(chat).last())
    }

    /** The user taps the restart icon and confirms. */
    private fun restart(chat: AIChatFragment) {
        chat.requireView().findViewById<View>(R.id.j0).performClick()
        val confirm = shownDialog()
        ArrayList<View>().also { confirm.window!!.decorView.findViewsWithText(it, "重新开始", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text == "重新开始" }.performClick()
    }

    @Test
    fun aPictureRewardAndAnIntimacyChangeShow() {
        val chat = open("ai10")
        FakeServer.nextAiReply(17)
        say(chat, "You are kind")
        waitFor { chat.binding.tvLevelChange.text == "+10°" }
        assertEquals("10°", chat.binding.textThird.text.toString())
        assertEquals("10", fullInfo("ai10").user_to_ai_relations?.level)
        // a picture the AI gives at that intimacy: its dialog
        FakeServer.nextAiReply(1)
        say(chat, "Show me")
        val dialog = shownDialog()
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("10°", "解锁亲密度10°奖励!")))
    }

    @Test
    fun theScorePromptAfterThreeRepliesIsSent() {
        val chat = open("ai10")
        say(chat, "One")
        say(chat, "Two")
        say(chat, "Three")
        // the config's trigger_conversation_round_total (3) replies in: the score dialog
        val score = DataBindingUtil.findBinding<EditRatingBinding>((shownDialog().window!!.decorView as ViewGroup).findViewById(R.id.c5))!!
        score.ratingBar.star = 2f
        assertEquals(View.VISIBLE, score.editText.visibility)
        score.editText.setText("Replies are slow")
        score.blTextView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "感谢您的反馈" }
        assertEquals(listOf(2 to "Replies are slow"), FakeServer.appRatings.filter { it["user_id"] == me.user_id }
            .map { (it["score"] as Number).toInt() to it["comment"] })
    }
}
