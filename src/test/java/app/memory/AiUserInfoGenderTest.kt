/*
 * Drives AiUserInfoFragment inside ContainerActivity under Robolectric against FakeServer. setUp
 * points the base URL at the server, records uncaught exceptions, sets ANDROID_ID and saves a user
 * fetched by token, so the page's requests run as that user. waitFor is how the test lets
 * asynchronous work finish: it pumps the main looper until a condition holds and rethrows any
 * background crash. relations reads the server's record for an AI twice: once to seed the page's
 * bundle, and again to check that the picked gender was saved.
 */
package app.memory

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.data.AIUserFullInfo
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
import org.robolectric.shadows.ShadowDialog

/** How the AI sees me: the gender the user picks in its sheet is shown and kept. */
@RunWith(RobolectricTestRunner::class)
class AiUserInfoGenderTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * The default uncaught-exception handler writes this from any thread, and waitFor rethrows it,
     * so a crash off the test thread fails the test instead of being lost.
     */
    private var crash: Throwable? = null

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        var user: com.welledor.huanhuan.data.User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        // The page's requests need a saved user, so setUp blocks until the token lookup answers
        // before saving it.
        App.instance.saveUser(user)
    }

    private fun waitFor(done: () -> Boolean) {
        // Ten-second deadline. On timeout the loop just ends without failing, so only a later
        // assertion or !! reveals the timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            // idle runs the main looper's due tasks, which delivers callbacks posted from the HTTP
            // thread. The 10 ms sleep gives that thread time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    private fun relations(aiUserId: String): com.welledor.huanhuan.data.UserToAiRelations? {
        var info: AIUserFullInfo? = null
        OneHttpClient.getInstance().fetchAiUserFullInfo(arrayOf("ai_user_id" to aiUserId), { info = it })
        waitFor { info != null }
        // Throws NullPointerException if waitFor timed out with no answer. The relations part
        // itself may be null.
        return info!!.user_to_ai_relations
    }

    @Test
    fun thePickedGenderIsShownAndKept() {
        // as the chat's menu opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", AiUserInfoFragment::class.java.canonicalName)
            .putExtra("bundle", bundleOf("version" to 1L, "relations" to relations("ai10")))
        // setup() runs create through resume, so the fragment is already attached when it is
        // looked up under android.R.id.content.
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content) as AiUserInfoFragment
        page.binding.tvSexDesc.performClick()
        // the gender sheet, once shown (other dialogs, e.g. the daily reward, may show too)
        val male = App.instance.getString(com.welledor.huanhuan.R.string.b1)
        // Only showing dialogs are searched, because dismissed ones stay in ShadowDialog's list.
        // findViewsWithText matches substrings and ignores case, so the exact-text check keeps
        // only a label equal to the male string.
        fun maleButton(): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d ->
            ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, male, View.FIND_VIEWS_WITH_TEXT) } }
            .firstOrNull { (it as TextView).text.toString() == male }
        waitFor { maleButton() != null }
        maleButton()!!.performClick()
        // Polls the server rather than the UI, because the click saves asynchronously. The test
        // expects 1 once male is picked.
        waitFor { relations("ai10")?.ai_define_user_gender == 1 }
        assertEquals(1, relations("ai10")?.ai_define_user_gender)
        assertEquals(male, page.binding.tvSexDesc.text.toString())
    }
}
