/*
 * Robolectric tests that drive the chat's model switching, its balance lock, the recall-depth page
 * and the memory list, all served by FakeServer. setUp starts FakeServer, then logs the user in,
 * logs IM in and loads the config; every test needs that order, because the chat and the wallet
 * check read the saved user, the IM login and the config. Pages are opened through
 * ContainerActivity intents, and waitFor runs the main looper until a condition holds. Each result
 * is checked twice: once on screen, and once by asking FakeServer again through the OneHttpClient
 * helpers.
 */
package com.welledor.huanhuan.ui.chat

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ai.memory.AiMemoryDepthFragment
import app.common.SpUtils
import app.databinding.ExpandableItemBaseBinding
import app.databinding.ImageTextBaseBinding
import app.databinding.SwitchModelItemBinding
import app.memory.AiUserInfoFragment
import app.memory.MemoryListFragment
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.Memory
import com.welledor.huanhuan.data.ModelList
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.server.nextAiReply
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.web.WebViewActivity
import com.welledor.onehttp.HttpResult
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

/** The AI's model and memory as the chat opens them: switching the model (job 34), its cost (32), recall depth (34), memories (36). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AIModelJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Set by the default uncaught-exception handler, from any thread. waitFor rethrows it on the
     * test thread, so a failure in a callback or on a background thread fails the test instead of
     * vanishing.
     */
    private var crash: Throwable? = null
    /**
     * Tests find this user's record in FakeServer.users by user_id, to change its balance or VIP
     * flag in place.
     */
    private lateinit var me: com.welledor.huanhuan.data.User

    @Before
    fun setUp() {
        // The base URL FakeServer.start() answers is set before any OneHttpClient call below, so
        // those calls are served by FakeServer.
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Dropping the cached instance makes getInstance build a new one, so the date written next
        // lands in that new instance.
        SpUtils.instance = null // a fresh install, its daily reward claimed today
        // The date is formatted in the default locale and time zone, so it is today as the device
        // sees it.
        SpUtils.getInstance().putString("DAILY_DATE", SimpleDateFormat("yyyy-MM-dd").format(Date()))
        var user: com.welledor.huanhuan.data.User? = null
        // The callback only sets a local; the wait below runs the main looper until it has fired.
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        me = user!!
        App.instance.saveUser(me)
        // Logging out first makes loginIm start from a logged-out state, so the wait below sees
        // this test's login and not one left over from an earlier test.
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        // Waiting for the config matters: a test later reads config!!.wallet_url, which would
        // throw if the config were still null.
        App.instance.refreshConfig()
        waitFor { App.instance.config != null }
    }

    /**
     * Polls done every 10 ms, up to ms (10 s by default), running the main looper on each turn. A
     * timeout does not throw; it just returns, so the assertion after the call reports the
     * failure. With done = { false }, the call simply runs the looper for ms; for example,
     * waitFor(2000) { false } lets about two seconds of posted work land.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            // Idling runs every task posted to the main looper, which is where the network and IM
            // callbacks are delivered in these tests.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    /**
     * Recursive: a view that is not VISIBLE hides its whole subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the chat with [aiUserId] as AIInfoFragment's talk button does. */
    private fun openChat(aiUserId: String): AIChatFragment {
        // ContainerActivity shows AIViewerFragment, built from the extras. The chat is that
        // fragment's child, which is why the search below goes through childFragmentManager.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", AIViewerFragment::class.java.canonicalName)
            .putExtra("bundle", bundleOf("AI_USER_ID" to aiUserId, "is_story_mode" to false, "autoPlay" to false))
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        var chat: AIChatFragment? = null
        // The lambda looks up the chat again on every poll. It stops once ivSend has a click
        // listener, which means the chat's view is built and bound.
        waitFor { chat = activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<AIChatFragment>()?.firstOrNull(); chat?.binding?.ivSend?.hasOnClickListeners() == true }
        // The chat loads its room and first page twice on opening; this wait lets both loads land
        // before a test reads the list.
        waitFor(2000) { false }
        return chat!!
    }

    /** Opens [fragment] with [bundle] in ContainerActivity, as Navigator does. */
    private fun <T : Fragment> open(fragment: Class<T>, bundle: Bundle): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", fragment.canonicalName).putExtra("bundle", bundle)
        // The fragment is looked up in android.R.id.content. cast throws if a fragment of another
        // class is shown there.
        return fragment.cast(Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content))!!
    }

    /** The page the last started ContainerActivity shows. */
    private fun startedPage(): Fragment {
        // Robolectric records started activities instead of launching them. So the last recorded
        // intent is taken off the queue here and its activity is built by hand.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content)!!
    }

    /** The item bindings [list] has laid out. */
    private inline fun <reified B : androidx.databinding.ViewDataBinding> items(list: androidx.recyclerview.widget.RecyclerView): List<B> =
        (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? B }

    /** The bindings of [view] and the views below it. */
    private fun bindingsIn(view: View): List<androidx.databinding.ViewDataBinding> = listOfNotNull(DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view)) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { bindingsIn(g.getChildAt(it)) } }).orEmpty()

    /** The first binding of class [B] in [view] or below it. */
    private inline fun <reified B : androidx.databinding.ViewDataBinding> bindingIn(view: View): B? = bindingsIn(view).filterIsInstance<B>().firstOrNull()

    private fun models(aiUserId: String): ModelList {
        var list: ModelList? = null
        OneHttpClient.getInstance().fetchModelList(arrayOf("ai_user_id" to aiUserId, "mode" to 0), { list = it })
        waitFor { list != null }
        return list!!
    }

    private fun fullInfo(aiUserId: String): AIUserFullInfo {
        var info: AIUserFullInfo? = null
        OneHttpClient.getInstance().fetchAiUserFullInfo(arrayOf("ai_user_id" to aiUserId), { info = it })
        waitFor { info != null }
        return info!!
    }

    /**
     * Asks for room version 1, the version a fresh room has, with an empty cursor for the first
     * page.
     */
    private fun memories(aiUserId: String): List<Memory> {
        var list: List<Memory>? = null
        OneHttpClient.getInstance().getAiMemory(arrayOf("ai_user_id" to aiUserId, "cursor" to "", "version" to 1), { list = it.memory_list.orEmpty() })
        waitFor { list != null }
        return list!!
    }

    /**
     * Mode 0 is the chat mode. The tests pass model id 2 for Vivid and 3 for Deep.
     */
    private fun switchModel(aiUserId: String, modelId: Int) {
        var done = false
        OneHttpClient.getInstance().switchModel(arrayOf("ai_user_id" to aiUserId, "mode" to 0, "ai_model_id" to modelId), { done = true })
        waitFor { done }
    }

    @Test
    fun theModelIsSwitchedFromTheChat() {
        val chat = openChat("ai12")
        // Tapping this view starts a ContainerActivity showing SwitchModelListFragment, which
        // startedPage then builds.
        chat.requireView().findViewById<View>(R.id.g1).performClick()
        val page = startedPage() as SwitchModelListFragment
        waitFor { items<SwitchModelItemBinding>(page.recyclerView).size == 3 }
        // the models of the chat mode, the room's (the default) marked
        val rows = items<SwitchModelItemBinding>(page.recyclerView)
        assertEquals(listOf("Swift", "Vivid", "Deep"), rows.map { it.tvTitle.text.toString() })
        // The selected state on each row's root marks the room's current model.
        assertEquals(listOf(true, false, false), rows.map { it.root.isSelected })
        rows[1].llModel.performClick()
        page.binding.btnConfirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已切换为：Vivid" }
        // Confirming both shows the switch toast and finishes the page's activity.
        assertTrue(page.requireActivity().isFinishing)
        // the stand-in keeps it: the AI's detail and the list show it
        assertEquals("Vivid", fullInfo("ai12").private_ai_model?.title)
        assertEquals(listOf(false, true, false), models("ai12").data_list!!.map { it.is_selected })
    }

    @Test
    fun aModelTheBalanceCannotPayLocksTheChat() {
        // Vivid costs 2 phantom stones a reply; the user has none (their register award spent, set here by the test)
        (FakeServer.users.values.single { it["user_id"] == me.user_id }["business"] as MutableMap<String, Any?>)["phantom_stone_remain_total"] = 0
        // The switch happens before the chat opens, so the chat loads the room already on the
        // model the user cannot afford.
        switchModel("ai12", 2)
        val chat = openChat("ai12")
        // The lock shows audioPanel and hides blLinearSecond in its place.
        waitFor { chat.binding.audioPanel.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, chat.binding.blLinearSecond.visibility)
        // the stand-in refuses a line the balance cannot pay for
        var error: Throwable? = null
        // The error toast is turned off, so the test reads the refusal only through onError.
        OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to "ai12", "content" to "Hi", "mode" to 0), onError = { error = it }, showErrorToast = false)
        waitFor { error != null }
        assertEquals(10003, (error as HttpResult.Exception).code)
        // the recharge button opens the wallet
        chat.binding.audioPanel.tvToCharge.performClick()
        // The intent is taken from the same queue startedPage uses; it names WebViewActivity and
        // carries the wallet URL from the loaded config.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        assertTrue(next.extras.toString().contains(App.instance.config!!.wallet_url!!))
    }

    @Test
    fun theLastElectricitySpentLocksTheChat() {
        val chat = openChat("ai11")
        // Before the reply, the balance is untouched, so the chat is not locked.
        assertEquals(View.GONE, chat.binding.audioPanel.root.visibility)
        // one electricity left (set here by the test): the reply spends it, and the balance message after it tells the chat
        (FakeServer.users.values.single { it["user_id"] == me.user_id }["business"] as MutableMap<String, Any?>)["electricity_remain_total"] = 1
        // This sets the kind of reply FakeServer gives next; the existing comment above says what
        // that reply brings.
        FakeServer.nextAiReply(21)
        chat.binding.inputEdit.setText("Last words")
        chat.binding.ivSend.performClick()
        waitFor { chat.binding.audioPanel.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, chat.binding.blLinearSecond.visibility)
        // The reply that spent the last electricity is still listed: the lock hides the input but
        // leaves the history in place.
        assertTrue(chat.messageAdapter.data.any { (it as com.welledor.huanhuan.data.Message).content == "You said: Last words" })
    }

    /** The recall quantities (memories, world entries, rounds) the depth sliders show. */
    private fun shown(depth: app.databinding.ActionBarBaseBinding) = listOf(depth.firstAction, depth.secondAction, depth.thirdAction)
        .map { it.seekBar.let { bar -> bar.progress + (if (it == depth.thirdAction) 1 else 0) } }

    /** The Deep model's recall quantities as the stand-in keeps them. */
    private fun kept() = models("ai12").data_list!!.single { it.title == "Deep" }.ai_memory_depth_config!!.let {
        // The order here (memories, world entries, rounds) matches the slider order in shown, so
        // the two lists compare item by item.
        listOf(it.selected_recall_ai_memory_quantity, it.selected_recall_word_explain_quantity, it.selected_recall_context_conversation_round_quantity)
    }

    @Test
    fun aDeepModelsRecallDepthIsKeptAndReset() {
        // the depth sliders are for VIP users (made one here by the test); the room already uses the Deep model
        FakeServer.users.values.single { it["user_id"] == me.user_id }["is_vip"] = true
        // The VIP flag is set both on FakeServer's record and on the locally saved user.
        App.instance.saveUser(me.apply { is_vip = true })
        switchModel("ai12", 3)
        // no screen opens this page: opened as Navigator would, for the chat mode
        var page = open(AiMemoryDepthFragment::class.java, bundleOf("AI_USER_ID" to "ai12", "EXTRA_TYPE" to 0))
        waitFor { bindingIn<app.databinding.ActionBarBaseBinding>(page.recyclerView) != null }
        var depth = bindingIn<app.databinding.ActionBarBaseBinding>(page.recyclerView)!!
        // the model's defaults: 5 memories, 3 world entries, 10 rounds
        assertEquals(listOf(5, 3, 10), shown(depth))
        depth.firstAction.seekBar.setProgress(12f)
        depth.thirdAction.seekBar.setProgress(30f)
        page.binding.btnConfirm.performClick()
        // Saving is asynchronous, so the values FakeServer keeps are polled until they match.
        waitFor { kept() == listOf(12, 3, 30) }
        assertEquals(listOf(12, 3, 30), kept())
        // opened again, the page shows what was kept; its reset brings the defaults back
        page = open(AiMemoryDepthFragment::class.java, bundleOf("AI_USER_ID" to "ai12", "EXTRA_TYPE" to 0))
        waitFor { bindingIn<app.databinding.ActionBarBaseBinding>(page.recyclerView) != null }
        depth = bindingIn<app.databinding.ActionBarBaseBinding>(page.recyclerView)!!
        assertEquals(listOf(12, 3, 30), shown(depth))
        // Tapping the subtitle resets the sliders. The checks below show the reset changes both
        // the page and FakeServer's copy.
        depth.subtitleText.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已重置" }
        assertEquals(listOf(5, 3, 10), shown(depth))
        assertEquals(listOf(5, 3, 10), kept())
    }

    @Test
    fun aMemoryIsMarkedImportantAndAnotherDeleted() {
        // Each line is sent and its answer awaited before the next one, so FakeServer has two
        // memories in a fixed order before the chat opens.
        for (line in listOf("I have a cat", "I work at night")) {
            var sent = false
            OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to "ai12", "content" to line, "mode" to 0), { sent = true })
            waitFor { sent }
        }
        val chat = openChat("ai12")
        chat.requireView().findViewById<View>(R.id.c0).performClick()
        val page = startedPage() as AiUserInfoFragment
        // single() requires exactly one memory list among the page's child fragments.
        val list = page.childFragmentManager.fragments.filterIsInstance<MemoryListFragment>().single()
        waitFor { items<ExpandableItemBaseBinding>(list.recyclerView).size == 2 }
        // The rows are destructured in layout order, top to bottom: the later line ("night") comes
        // first, as the assertion below relies on.
        val (night, cat) = items<ExpandableItemBaseBinding>(list.recyclerView)
        assertTrue(texts(night.root).contains("The user said \"I work at night\""))
        cat.checkBox.performClick()
        waitFor { memories("ai12").any { it.is_aggravated == true } }
        // FakeServer answers in the same order as the list, so the cat memory, second, is the only
        // one marked important.
        assertEquals(listOf(false, true), memories("ai12").map { it.is_aggravated })
        night.iconView.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // findViewsWithText also matches views whose text merely contains the search text, so the
        // exact text is checked before clicking.
        ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "确认", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text == "确认" }.performClick()
        // The row is removed only once the deletion is answered, so the list size is polled.
        waitFor { items<ExpandableItemBaseBinding>(list.recyclerView).size == 1 }
        assertEquals(listOf("The user said \"I have a cat\""), memories("ai12").map { it.content })
    }
}
