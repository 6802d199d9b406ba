package app.chat2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import channel.ChannelInfo
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The world (group) jobs against the server stand-in: create, open from the world tab, chat, settings. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // a crash on another thread fails the test here instead of the crash screen's handler ending the VM
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // a device id, as a real device has one (Robolectric's is unset)
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a logged-in (not anonymous) user of the stand-in, logged in to the IM as the app does after login
        var user: com.welledor.huanhuan.data.User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        App.instance.saveUser(user)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

    /** Runs the main looper until [done] holds (the answers arrive on the main thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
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
    private fun <T : Activity> next(cls: Class<T>): T {
        var started: Intent? = null
        waitFor { shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.let { started = it } != null }
        return Robolectric.buildActivity(cls, started!!).setup().get()
    }

    private fun fragmentOf(activity: FragmentActivity) = activity.supportFragmentManager.fragments.first()

    /** A world of two characters made through OneHttpClient, opened as the world tab's list opens it. */
    private fun openWorld(name: String): GroupChatFragment {
        var created = false
        OneHttpClient.getInstance().createGroup(arrayOf("name" to name, "bind_ai_ids" to listOf("ai1", "ai2")), { created = true })
        waitFor { created }
        return openFromWorldTab(name)
    }

    private fun openFromWorldTab(name: String): GroupChatFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD)).setup().get()
        val page = main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 }
        val rows = ArrayList<View>()
        // rows are laid out as they come into view: scroll to the end of the list, where the newest world is
        val list = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.W5)
        waitFor {
            list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
            page.requireView().findViewsWithText(rows.apply { clear() }, name, View.FIND_VIEWS_WITH_TEXT); rows.isNotEmpty()
        }
        // the row's item view is the clickable parent of its name
        var row = rows.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val chat = fragmentOf(next(ContainerActivity::class.java)) as GroupChatFragment
        waitFor { chat.fragmentsByChannel.isNotEmpty() }
        return chat
    }

    @Test
    fun aWorldMadeOnTheCreateScreenOpensFromTheWorldTab() {
        // the create screen as the AI chooser opens it, with the two chosen characters
        val babies = listOf("Ann", "Bo").mapIndexed { i, n -> AIBaby().apply { ai_user_id = "ai${i + 1}"; name = n } }
        val create = Robolectric.buildActivity(ContainerActivity::class.java, Intent(application, ContainerActivity::class.java)
            .putExtra("fragment", WorldCreateFragment::class.java.canonicalName)
            .putExtra("bundle", bundleOf("EXTRA_DATA" to Gson().toJson(babies)))).setup().get()
        val screen = fragmentOf(create) as WorldCreateFragment
        assertEquals("Ann、Bo", screen.binding.countView.text.toString())
        // the tap uploads the characters' pictures composed into one: it is shown before the user taps
        waitFor { screen.binding.avatar.drawable != null }
        screen.binding.actionButton.performClick()
        // the create screen opens the new world itself; the world tab lists it and opens it the same way
        next(ContainerActivity::class.java)
        val chat = openFromWorldTab("Ann、Bo")
        waitFor { chat.binding.tvChannelName.text.isNotEmpty() }
        assertEquals("Ann、Bo", chat.binding.tvGroupName.text.toString())
        assertEquals("大厅", chat.binding.tvChannelName.text.toString())
    }

    @Test
    fun aMessageSentInTheWorldShowsWithItsReply() {
        val chat = openWorld("Echo World")
        // the channel's messages have loaded (a new world has none, to the end) before the user types
        waitFor { chat.currentMessageFragment()?.keyword == "-1" }
        chat.binding.etInputMsg.setText("Hello world")
        chat.binding.ivSend.performClick()
        // the page of the channel shown (read again: the channel's page may be made anew as the channels load)
        fun shown() = texts(chat.currentMessageFragment()!!.requireView())
        waitFor { shown().containsAll(listOf("Hello world", "You said: Hello world")) }
        assertTrue("Hello world" in shown())
        assertTrue("You said: Hello world" in shown())
    }

    @Test
    fun leavingFromTheSettingsReturnsToTheWorldTab() {
        val chat = openWorld("Exit World")
        chat.binding.ivSetting.performClick()
        val settings = fragmentOf(next(ContainerActivity::class.java)) as WorldSettingFragment
        waitFor { settings.binding.tvGroupName.text.isNotEmpty() }
        settings.binding.tvOptionExit.performClick()
        // the confirm dialog's "退出" button (the dialog is queued on the main looper)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "退出", View.FIND_VIEWS_WITH_TEXT)
        buttons.single { (it as TextView).text == "退出" }.performClick()
        val main = next(MainActivity::class.java)
        assertEquals(MainActivity.TabEnum.WORLD, main.intent.getSerializableExtra("TAB_ENUM"))
        assertTrue(settings.requireActivity().isFinishing)
    }
}
