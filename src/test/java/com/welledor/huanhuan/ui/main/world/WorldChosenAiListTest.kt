/*
 * Drives the world tab's add menu to WorldChooseAIBabyFragment, picks two characters, opens the
 * popup listing the chosen ones and unchecks the second there. setUp saves a token user, then logs
 * the IM SDK out and back in, waiting for the logged-in status before any screen opens. waitFor
 * moves the looper clock in 50 ms steps so delayed tasks run, and clickRow finds a text and taps
 * its nearest clickable ancestor.
 */
package com.welledor.huanhuan.ui.main.world

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.UserInfoBinding
import app.group.WorldFragment
import channel.ChannelInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.main.world.create.WorldChooseAIBabyFragment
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

/** The AI chooser of a new world: its row of chosen AIs opens the list of them, where one can be dropped. */
@RunWith(RobolectricTestRunner::class)
class WorldChosenAiListTest {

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
        var user: com.welledor.huanhuan.data.User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        App.instance.saveUser(user)
        // Logging out first means the wait below sees a login made after the user was saved.
        V2TIMManager.getInstance().logout(null)
        App.instance.loginIm()
        waitFor { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            // idleFor moves the clock forward 50 ms on each pass, so posted delays fire while
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // A crash recorded during the last pass is still rethrown once the loop ends.
        crash?.let { throw it }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickRow(root: View, text: String) {
        val found = ArrayList<View>()
        // The list is cleared before each search so only the latest pass's matches count; the wait
        // ends once the text has been laid out.
        waitFor { root.findViewsWithText(found.apply { clear() }, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        var row = found.first()
        // Climbs from the text view to the nearest ancestor with a click listener, which is the
        // row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun theChosenAisOpenAsAListWhereOneIsDropped() {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.WORLD)).setup().get()
        (main.supportFragmentManager.fragments.single { it is WorldFragment } as WorldFragment).binding.ivAdd.performClick()
        // The add menu is shown in a popup window, so its binding is found from the popup's
        // content view to tap the create-world item.
        DataBindingUtil.getBinding<UserInfoBinding>(shadowOf(application).latestPopupWindow.contentView)!!.tvCreateGroup.performClick()
        var started: Intent? = null
        // Intents for other activities are skipped; started is set once a ContainerActivity intent
        // appears.
        waitFor { shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == ContainerActivity::class.java.name }?.let { started = it } != null }
        val choose = Robolectric.buildActivity(ContainerActivity::class.java, started!!).setup().get()
            .supportFragmentManager.fragments.first() as WorldChooseAIBabyFragment
        clickRow(choose.binding.viewPager, "Character 1")
        clickRow(choose.binding.viewPager, "Character 2")
        // the row of chosen avatars opens the list of the chosen AIs
        choose.binding.rightPanel.performClick()
        val list = shadowOf(application).latestPopupWindow.contentView
        waitFor { "Character 2" in texts(list) }
        // Other texts are filtered out, and the list must match the order the characters were
        // picked in.
        assertEquals(listOf("Character 1", "Character 2"), texts(list).filter { it.startsWith("Character") })
        // unchecking one there drops it from the choice
        val boxes = ArrayList<View>()
        // Walks the popup's views depth-first and collects CheckBoxes in layout order, so boxes[1]
        // belongs to the second chosen character.
        fun collect(v: View) { if (v is CheckBox) boxes.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(list)
        (boxes[1] as CheckBox).performClick()
        // Unchecking the second box leaves only ai1 in selectedBabies.
        assertEquals(listOf("ai1"), choose.selectedBabies.map { it.ai_user_id })
    }
}
