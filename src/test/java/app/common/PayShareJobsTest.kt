/*
 * Runs five flows end to end against FakeServer and the IM SDK: a withdrawal started from the
 * wallet page's JavaScript bridge and granted by an Alipay answer, inviting a mutual friend from a
 * world's chat, opening a world from its scanned share link, keeping an HMS push token, and the
 * balance drop and IM traces after an AI reply. setUp logs in by token, fetches the config, saves
 * both into App and logs into IM, waiting for each in turn. Tests then check FakeServer's recorded
 * grants, withdrawals, tokens and traces, or what the views show. Helpers make extra users and
 * worlds and send raw requests as other users.
 */
package app.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.camera.CameraScan
import app.chat.ChatHistoryFragment
import app.chat2.GroupChatFragment
import app.databinding.ItemDragCardBinding
import app.databinding.UserInfoBinding
import app.profile.ProfileFragment
import app.share.ShareDialogFragment
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.data.GroupDetail
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.push.huawei.CustomerHmsMessageService
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.web.JavaScriptInterface
import com.welledor.huanhuan.ui.web.WebViewActivity
import com.welledor.onehttp.OneHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * Pay, share, push and IM against the server stand-in: a withdrawal (66), inviting friends to a world (68), a world's
 * share link scanned (69), the push token (70), the balances an AI reply leaves and the IM traces (73).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a phone tall enough for the share sheet to show its invite list
class PayShareJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()
    private lateinit var me: User

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click login (login_type 1) with the config and IM, as after the login screen
        var user: User? = null
        var config: APPConfig? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        OneHttpClient.getInstance().fetchConfig(onSuccess = { config = it })
        waitFor { user != null && config != null }
        me = user!!
        App.instance.saveUser(me)
        App.instance.setConfig(config)
        // the IM stand-in is one per JVM: a fresh start has it released, not logged in as the previous test's user nor with its listeners
        V2TIMManager.getInstance().unInitSDK()
        App.instance.loginIm()
        // Waits until IM reports the login, since the AI reply test gets its cost over IM.
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

    @After
    fun tearDown() {
        SpUtils.instance = null
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            // idleFor advances the looper's clock by 50 ms each pass, so delayed posts run too,
            // not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    /**
     * Collects the text of every shown TextView under view, depth first, so buttons count too; a
     * hidden view drops its whole branch, so assertions see only what is on screen.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun person(): User {
        var user: User? = null
        // Returns the User that postRequest hands to onCompleted; the !! below fails if none came
        // within waitFor's limit.
        OneHttpClient.getInstance().postRequest(onCompleted = { user = it })
        waitFor { user != null }
        return user!!
    }

    /** [user] calls [path] ([json] posted, else a GET) from their own device; answers the reply's text. */
    private fun callAs(user: User, path: String, json: String? = null): String {
        // The path is appended straight to FakeServer's base URL, and callers pass it without a
        // leading slash, such as api/v1/session/list.
        val connection = URL("${FakeServer.start()}$path").openConnection() as HttpURLConnection
        connection.setRequestProperty("token", user.token)
        if (json != null) {
            // With no json the connection stays a GET; doOutput must be set before the body is
            // written.
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        // Reading inputStream sends the request; the reply must start with {"code":0, and on
        // failure the whole reply becomes the assertion message.
        return connection.inputStream.reader().readText().also { assertTrue(it, it.startsWith("{\"code\":0")) }
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        waitFor { shadowOf(application).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun mainTab(tab: MainActivity.TabEnum): androidx.fragment.app.Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", tab)).setup().get()
        return main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 }
    }

    private fun createWorld(name: String): Int {
        var id: Int? = null
        // createGroup's callback gives the new world, whose id the tests pass in intents and
        // detail requests.
        OneHttpClient.getInstance().createGroup(arrayOf("name" to name), { id = it.id })
        waitFor { id != null }
        return id!!
    }

    @Test
    fun aWithdrawalGrantedByAlipayTakesTheCoins() {
        // 100 coins are credited and 30 withdrawn below, so the balance read at the end must be
        // 70.
        FakeServer.creditCoins(me.user_id!!, 100)
        (mainTab(MainActivity.TabEnum.MINE) as ProfileFragment).binding.layoutVip.performClick()
        val wallet = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted()).setup().get()
        // the wallet page's script calls the bridge as its withdraw button does
        val bridge = shadowOf(wallet.binding.webview).getJavascriptInterface("huanhuan") as JavaScriptInterface
        bridge.goWithdraw("""{"amount":30}""")
        // The bridge call shows its dialog asynchronously, so the test waits for it to be showing
        // before tapping.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.N7).performClick() // Alipay is checked
        // The app asks FakeServer for a grant before the Alipay answer is sent; waiting here keeps
        // that order.
        waitFor { FakeServer.grants.any { it["user_id"] == me.user_id } }
        // Alipay grants it (its answer, as the SDK hands it back)
        PaymentHelper.handler.sendMessage(android.os.Message().apply {
            what = PaymentHelper.AUTH_FLAG
            // The answer's auth_code grant42 is what the withdrawal sent to FakeServer must carry.
            obj = mapOf("resultStatus" to "9000", "result" to "success=true&result_code=200&auth_code=grant42", "memo" to "")
        })
        waitFor { FakeServer.withdrawals.any { it["user_id"] == me.user_id } }
        assertEquals("grant42", FakeServer.withdrawals.last { it["user_id"] == me.user_id }["code"])
        waitFor { ShadowToast.getTextOfLatestToast() == "提现成功" }
        var after: User? = null
        OneHttpClient.getInstance().fetchUserInfo(onSuccess = { after = it })
        waitFor { after != null }
        // 100 credited minus 30 withdrawn gives 70 as coin_total_format.
        assertEquals("70", after!!.coin_total_format)
    }

    @Test
    fun aFriendInvitedFromTheWorldGetsTheInvite() {
        val friend = person()
        val stranger = person()
        var followed = false
        OneHttpClient.getInstance().changeRelation(arrayOf("profile_id" to friend.user_id, "type" to 0), { followed = true })
        waitFor { followed }
        callAs(friend, "api/v1/relation/follow", """{"profile_id":"${me.user_id}","type":0}""")
        callAs(stranger, "api/v1/relation/follow", """{"profile_id":"${me.user_id}","type":0}""")
        val worldId = createWorld("Invite Bay")
        val intent = Intent(application, ContainerActivity::class.java).putExtra("fragment", GroupChatFragment::class.java.canonicalName)
            .putExtra("bundle", Bundle().apply { putInt("EXTRA_ID", worldId) })
        val chat = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<GroupChatFragment>().single()
        waitFor { chat.binding.tvGroupName.text.toString() == "Invite Bay" }
        chat.binding.llInvite.performClick()
        var sheet: ShareDialogFragment? = null
        // Assigned inside the lambda so the sheet found on the last pass is kept; the lookup
        // repeats until its view exists.
        waitFor { sheet = chat.childFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().firstOrNull(); sheet?.view != null }
        var invites: ChatHistoryFragment? = null
        // The invite list loads asynchronously, so this waits until the friend's name is on screen
        // inside it.
        waitFor { invites = sheet!!.childFragmentManager.fragments.filterIsInstance<ChatHistoryFragment>().firstOrNull(); invites?.view?.let { friend.name!! in texts(it) } == true }
        // my friends only (the stranger only follows me)
        assertTrue(stranger.name!! !in texts(invites!!.requireView()))
        val list = invites!!.recyclerView
        // Finds the row whose shown texts include the friend's name, then its binding through
        // DataBindingUtil.getBinding; !! fails if that row was not data bound.
        val row = DataBindingUtil.getBinding<ItemDragCardBinding>((0 until list.childCount).map { list.getChildAt(it) }.first { friend.name!! in texts(it) })!!
        assertEquals("邀请", row.actionText.text.toString())
        row.actionText.performClick()
        // The label changing to 已邀请 marks the invite as sent.
        waitFor { row.actionText.text.toString() == "已邀请" }
        // the friend's messages show the invite
        waitFor { callAs(friend, "api/v1/session/list").contains("邀请你加入") }
        assertTrue(callAs(friend, "api/v1/session/list").contains("\"unread_total\":1"))
    }

    @Test
    fun aWorldsScannedShareLinkOpensTheWorld() {
        val worldId = createWorld("Scan Lagoon")
        var detail: GroupDetail? = null
        // The detail's share_url is what the scan below hands back, as the QR card would.
        OneHttpClient.getInstance().getGroupDetail(arrayOf("group_id" to worldId), { detail = it })
        waitFor { detail != null }
        val world = mainTab(MainActivity.TabEnum.WORLD) as app.group.WorldFragment
        world.binding.ivAdd.performClick()
        // ivAdd opens a popup window whose content is bound with UserInfoBinding; its tvScanQr
        // starts the scanner.
        DataBindingUtil.getBinding<UserInfoBinding>(shadowOf(application).latestPopupWindow.contentView)!!.tvScanQr.performClick()
        val scan = nextStarted()
        assertEquals("app.group.QrScanActivity", scan.getStringExtra("fragment"))
        // the scanner reads the world's QR card (its share link)
        shadowOf(world.requireActivity()).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, detail!!.share_url))
        val opened = nextStarted()
        assertEquals(GroupChatFragment::class.java.canonicalName, opened.getStringExtra("fragment"))
        assertEquals(worldId, opened.getBundleExtra("bundle")!!.getInt("EXTRA_ID"))
        assertEquals(3, opened.getBundleExtra("bundle")!!.getInt("JOIN_GROUP_TYPE"))
    }

    @Test
    fun aPushTokenFromTheVendorIsKeptForTheUser() {
        ShadowBuild.setManufacturer("HUAWEI")
        ShadowBuild.setBrand("HUAWEI")
        // HMS hands the app a new token
        CustomerHmsMessageService().onNewToken("hms-token-7", Bundle())
        // The upload is asynchronous, so this waits for FakeServer's entry under my user_id before
        // the exact token is compared.
        waitFor { FakeServer.deviceTokens["${me.user_id}:1"] != null }
        assertEquals("hms-token-7", FakeServer.deviceTokens["${me.user_id}:1"])
    }

    @Test
    fun anAiReplyLowersTheBalanceShownOnMyPage() {
        val mine = mainTab(MainActivity.TabEnum.MINE) as ProfileFragment
        // Waiting for 100 first makes sure the later 99 comes from the reply, a drop of one.
        waitFor { mine.binding.tvElectricity.text.toString() == "100" }
        var sent = false
        OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to "ai9", "content" to "What costs?", "mode" to 0), { sent = true })
        waitFor { sent }
        // the reply's cost comes over IM as a business message (msg_type 21)
        waitFor { mine.binding.tvElectricity.text.toString() == "99" }
        assertEquals("99", mine.binding.tvElectricity.text.toString())
        // and the IM trace of it reaches the stand-in
        waitFor { FakeServer.traces.any { it["client_trace_id"].toString().startsWith("android_${me.user_id}_") && it["message_type"] == 21.0 } }
        assertTrue(FakeServer.traces.any { it["client_trace_id"].toString().startsWith("android_${me.user_id}_") && it["trace_type"] == 7.0 })
    }
}
