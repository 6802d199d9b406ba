/*
 * Runs world flows end to end: creating worlds through OneHttpClient, opening them from the world
 * tab into GroupChatFragment, then the QR card from settings, a new channel from the chat drawer,
 * and a join request agreed to from the notices. setUp saves a token user and logs the IM SDK in
 * again. Each screen is reached by a click, after which nextController takes the started intent of
 * the wanted class and builds that activity, so every step relies on the click before it having
 * started it. openWorld keeps the chat's controller in chatScreen for the channel test.
 */
package com.welledor.huanhuan.ui.main.world

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.chat.GroupNotificationFragment
import app.chat2.GroupChatFragment
import app.databinding.UserInfoBinding
import app.group.WorldFragment
import app.group.members.GroupQrFragment
import app.notice.tabs.NotificationTabsFragment
import app.qrcode.QrCodeReader
import channel.ChannelInfo
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import app.ui.editor.EditAttributeFragment
import com.welledor.huanhuan.ui.main.world.create.ChannelCreateFragment
import com.welledor.huanhuan.ui.main.world.create.WorldChooseAIBabyFragment
import com.welledor.huanhuan.ui.main.world.create.WorldCreateFragment
import com.welledor.huanhuan.ui.main.world.setting.WorldSettingFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The world jobs around the world chat: choosing characters for a new world, channels, notices, members, QR card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a phone tall enough to show a few rows of each list
class WorldJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click login (api/v1/one_click) with IM logged in, as after the login screen
        var user: com.welledor.huanhuan.data.User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        App.instance.saveUser(user)
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            // Each pass moves the looper clock 50 ms, so delayed tasks in the screens run while
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The next activity the app starts (of [cls]), started as the system would. */
    private fun <T : Activity> next(cls: Class<T>): T = nextController(cls).get()

    /**
     * Intents of other classes are taken off the queue and dropped; the first matching one is
     * built and set up. If none arrives within 10 seconds, started!! throws.
     */
    private fun <T : Activity> nextController(cls: Class<T>): ActivityController<T> {
        var started: Intent? = null
        waitFor { shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.let { started = it } != null }
        return Robolectric.buildActivity(cls, started!!).setup()
    }

    /**
     * Set by openWorld and read by the channel test to bring the chat back to the front.
     */
    private lateinit var chatScreen: ActivityController<ContainerActivity>

    /**
     * The first fragment the activity's manager holds, which is the page ContainerActivity shows.
     */
    private fun fragmentOf(activity: FragmentActivity) = activity.supportFragmentManager.fragments.first()

    /**
     * Each call builds a new MainActivity opened on the world tab and returns its single
     * WorldFragment.
     */
    private fun worldTab(): WorldFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD)).setup().get()
        return main.supportFragmentManager.fragments.single { it is WorldFragment } as WorldFragment
    }

    /** Clicks the row of [root] showing [text] (the clickable parent of that text). */
    private fun clickRow(root: View, text: String) {
        val found = ArrayList<View>()
        waitFor { root.findViewsWithText(found.apply { clear() }, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        var row = found.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** A world made through OneHttpClient, opened as the world tab's list opens it. */
    private fun openWorld(name: String): GroupChatFragment {
        var created = false
        OneHttpClient.getInstance().createGroup(arrayOf("name" to name), { created = true })
        waitFor { created }
        val tab = worldTab()
        // Searches the whole tab frame R.id.u0 for the world's name, waiting until the list has
        // loaded the row.
        clickRow(tab.requireActivity().findViewById(R.id.u0), name)
        chatScreen = nextController(ContainerActivity::class.java)
        val chat = fragmentOf(chatScreen.get()) as GroupChatFragment
        // Waits until the chat holds at least one channel page, which shows the world's channels
        // have loaded.
        waitFor { chat.fragmentsByChannel.isNotEmpty() }
        return chat
    }

    @Test
    fun charactersChosenFromTheWorldTabPlusGoToTheCreateScreen() {
        val tab = worldTab()
        // The plus button opens a popup menu, which latestPopupWindow then returns.
        tab.binding.ivAdd.performClick()
        val menu = shadowOf(application).latestPopupWindow.contentView
        DataBindingUtil.getBinding<UserInfoBinding>(menu)!!.tvCreateGroup.performClick()
        val choose = fragmentOf(next(ContainerActivity::class.java)) as WorldChooseAIBabyFragment
        clickRow(choose.binding.viewPager, "Character 1")
        clickRow(choose.binding.viewPager, "Character 2")
        // The selection keeps the click order: Character 1 then Character 2 map to ai1 and ai2.
        assertEquals(listOf("ai1", "ai2"), choose.selectedBabies.map { it.ai_user_id })
        choose.binding.includedChannel.valueView.performClick()
        val create = fragmentOf(next(ContainerActivity::class.java)) as WorldCreateFragment
        // the name proposed from the chosen characters, cut to 16 characters
        assertEquals("Character 1、Character 2".take(16), create.binding.countView.text.toString())
    }

    @Test
    fun theWorldQrCardCarriesTheShareLink() {
        val chat = openWorld("QR World")
        chat.binding.ivSetting.performClick()
        val settings = fragmentOf(next(ContainerActivity::class.java)) as WorldSettingFragment
        // Waits for the group name to load before opening the QR card.
        waitFor { settings.binding.tvGroupName.text.isNotEmpty() }
        settings.binding.llGroupQr.performClick()
        val qr = fragmentOf(next(ContainerActivity::class.java)) as GroupQrFragment
        assertEquals("QR World", qr.binding.tvName.text.toString())
        val bitmap = (qr.binding.ivQr.drawable as BitmapDrawable).bitmap
        // Copies the bitmap into an int array of pixels, the form RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val read = QrCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        // The expected text is FakeServer's base URL, then group/, then the no argument; a world
        // numbered 5 gives the base URL followed by group/5.
        assertEquals(FakeServer.start() + "group/" + qr.requireArguments().getInt("no"), read.text)
    }

    @Test
    fun aChannelAddedFromTheChatDrawerBecomesTheShownChannel() {
        val chat = openWorld("Channel World")
        chat.binding.channelDrawer.tvAddChannel.performClick()
        val createScreen = next(ContainerActivity::class.java)
        val create = fragmentOf(createScreen) as ChannelCreateFragment
        // the name row opens the name editor for a result
        create.binding.actionRow4.performClick()
        // Keeps the started request, with its request code, so the editor's result can be
        // delivered back for it.
        val nameRequest = shadowOf(createScreen).peekNextStartedActivityForResult().intent
        val editor = next(ContainerActivity::class.java)
        (fragmentOf(editor) as EditAttributeFragment).binding.apply {
            nameInput.setText("Tavern")
            // Tapping the title's value view confirms the entered name and sets the editor's
            // result.
            includedTitle.valueView.performClick()
        }
        // Robolectric does not pass results between activities built by hand, so the editor's
        // result code and data are handed to the create screen here.
        shadowOf(createScreen).receiveResult(nameRequest, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        create.binding.submitButton.performClick()
        // The create screen finishes once the submitted channel has been made.
        waitFor { createScreen.isFinishing }
        // back on the world chat, which shows the new channel
        chatScreen.pause().resume()
        waitFor { chat.binding.tvChannelName.text.toString() == "Tavern" }
        assertEquals("Tavern", chat.binding.tvChannelName.text.toString())
    }

    @Test
    fun aJoinRequestIsListedInTheWorldNoticesAndAgreedTo() {
        // Kept so the owner can be saved back after acting as the guest.
        val owner = App.instance.user
        var worldId: Int? = null
        // createGroup's callback gives the new world, whose id the join request needs.
        OneHttpClient.getInstance().createGroup(arrayOf("name" to "Private World"), { worldId = it.id })
        waitFor { worldId != null }
        // another user asks to join that world
        var guest: com.welledor.huanhuan.data.User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { guest = it })
        waitFor { guest != null }
        // Saving the guest makes joinGroup run as that user; the owner is saved back right after.
        App.instance.saveUser(guest)
        var asked = false
        OneHttpClient.getInstance().joinGroup(arrayOf("group_id" to worldId), { asked = true })
        waitFor { asked }
        App.instance.saveUser(owner)
        // the owner opens the world notices from the notification tabs
        val tabs = Robolectric.buildActivity(ContainerActivity::class.java, Intent(application, ContainerActivity::class.java)
            .putExtra("fragment", NotificationTabsFragment::class.java.canonicalName)).setup().get()
        (fragmentOf(tabs) as NotificationTabsFragment).binding.tabContainer.performClick()
        // The tab container's click opens GroupNotificationFragment in a new ContainerActivity.
        val notices = fragmentOf(next(ContainerActivity::class.java)) as GroupNotificationFragment
        waitFor { "申请加入 Private World" in texts(notices.requireView()) }
        // The guest's name must also appear among the notice's texts.
        assertTrue(guest!!.name!! in texts(notices.requireView()))
        // clickRow climbs from the 同意 text to its nearest clickable ancestor.
        clickRow(notices.requireView(), "同意")
        waitFor { "已同意" in texts(notices.requireView()) }
        // After agreeing, exactly one of the two texts remains and it is 已同意, so no 同意 is left.
        assertEquals(listOf("已同意"), texts(notices.requireView()).filter { it == "同意" || it == "已同意" })
    }
}
