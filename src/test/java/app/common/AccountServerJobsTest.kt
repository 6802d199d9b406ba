/*
 * Drives the account flows end to end under Robolectric against FakeServer. Each test builds real
 * activities, clicks their views, then checks what the server recorded, the next started intent or
 * the dialog on screen. Class hooks point the client's base URL at the server and turn a process
 * exit into a SecurityException, which waitFor absorbs while it idles the main looper. Each test
 * starts by clearing SpUtils.instance, and tearDown withdraws any offered update. The helpers log
 * a user in or register one and save it to App.instance before a page opens, because the pages
 * read the user and config when they are created.
 */
package app.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.contact.AiModeFragment
import app.contact.ContactUsFragment
import app.contact.UnsubscribeFragment
import app.databinding.ItemImageBaseBinding
import app.databinding.ItemBaseBinding2
import app.login.PhoneLoginFragment
import app.login.WelcomeFragment
import app.profile.ProfileFragment
import app.ui.util.Navigator
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.SplashActivity
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.main.mine.setting.SettingFragment
import com.welledor.onehttp.OneHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.Permission

/**
 * The account's server side through the screens: the update offer and download (3), deleting the account and
 * restoring it at the next login (63, 9), the register award (10), no daily reward over a first start, the contact
 * and AI-model pages (64), the settings' chat history (61).
 */
@RunWith(RobolectricTestRunner::class)
class AccountServerJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Both hooks are static because the base URL and the security manager are process-wide and
     * shared by every test in the class. The manager installed here stays in place until done()
     * clears it.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // FakeServer.start() returns the base URL, so every request the tests make through
            // OneHttpClient goes to that server.
            System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
            // logging out restarts the app (CustomActivityOnCrash ends the process with System.exit): not the test JVM
            System.setSecurityManager(object : SecurityManager() {
                // An empty check grants every other permission, so exit is the only thing refused;
                // the inherited check would consult the access controller for ordinary operations.
                override fun checkPermission(perm: Permission) {}
                // Throwing gives the Nothing type that the override needs, and the exit status is
                // kept in the exception message.
                override fun checkExit(status: Int) = throw SecurityException("exit $status")
            })
        }

        // Clearing the manager lets later test classes in the same JVM exit normally.
        @JvmStatic
        @AfterClass
        fun done() = System.setSecurityManager(null)
    }

    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        SpUtils.instance = null // a fresh install
    }

    @After
    fun tearDown() {
        // Removes the update that anOfferedUpdateIsShownOnTheFirstStartAndDownloaded offers, so
        // the next test's splash screen shows no update dialog.
        FakeServer.withdrawUpdate()
        SpUtils.instance = null
    }

    /**
     * Each round advances the main looper by 50 ms of virtual time, then sleeps 10 ms of real time
     * so the HTTP threads can post their answers. After ten seconds it returns quietly, so a
     * timeout shows up as a failed !! or assert in the caller.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked before any idling, so a condition that already holds returns at
        // once.
        while (!done() && System.currentTimeMillis() < end) {
            // a restart's refused process exit (see server()) ends only the task that asked for it
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }.exceptionOrNull()?.let { if (it !is SecurityException) throw it }
            Thread.sleep(10)
        }
    }

    /**
     * Walks the tree depth first. A view that is not shown contributes nothing, and neither does
     * its subtree, because the isShown check comes before the recursion. For example, a dialog
     * with a visible title and a hidden row yields only the title. Button labels are included,
     * since Button is a TextView.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so `also` keeps the one found; a
        // second call for the same launch would miss it.
        waitFor { shadowOf(application).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * setup() carries the activity through create, start and resume, so page() finds the fragment
     * as soon as this returns.
     */
    private fun start(intent: Intent): FragmentActivity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()

    /**
     * ContainerActivity puts the page in android.R.id.content; the !! fails when no fragment is
     * there.
     */
    private fun page(activity: FragmentActivity): Fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!

    /** A screen no other screen opens, through ContainerActivity as Navigator would. */
    private fun open(fragment: Class<out Fragment>): FragmentActivity =
        start(Intent(application, ContainerActivity::class.java).putExtra("fragment", fragment.canonicalName).putExtra("bundle", bundleOf()))

    private fun shownDialog(has: Int): Dialog {
        var found: Dialog? = null
        // Picks the last dialog that is still showing and holds the view [has], so dismissed
        // dialogs with the same layout are skipped.
        waitFor { found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(has) != null }; found != null }
        return found!!
    }

    /** Logs in the app as a one-click user (login_type 1) with the config, as the splash leaves them. */
    private fun loggedIn(): User {
        var user: User? = null
        var config: APPConfig? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        OneHttpClient.getInstance().fetchConfig(onSuccess = { config = it })
        // The two requests run together; both results are saved only after both have arrived.
        waitFor { user != null && config != null }
        App.instance.saveUser(user)
        App.instance.setConfig(config)
        return user!!
    }

    /** A user registered by [phone] (code login, then the nickname page's name), as the app saves them. */
    private fun registered(phone: String, name: String): User {
        var user: User? = null
        // The login is nested in the SMS callback because it needs bean.code_token.
        // FakeServer.loginCode returns the code the server issued for that phone.
        OneHttpClient.getInstance().sendSmsCode(arrayOf("phone" to phone), { bean ->
            OneHttpClient.getInstance().phoneLogin(arrayOf("code_token" to bean.code_token, "phone" to phone, "code" to FakeServer.loginCode(phone)), { user = it })
        })
        waitFor { user != null }
        // The user is saved before the name update. The named copy is only returned, so
        // App.instance keeps the copy from before the name was set.
        App.instance.saveUser(user)
        var named: User? = null
        OneHttpClient.getInstance().updateUserInfo(arrayOf("name" to name, "gender" to 2, "update_fields" to listOf("gender", "name")), { named = it })
        waitFor { named != null }
        return named!!
    }

    @Test
    fun anOfferedUpdateIsShownOnTheFirstStartAndDownloaded() {
        // The offer lasts until tearDown withdraws it.
        FakeServer.offerUpdate("9.9.9", "Faster chats")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = shownDialog(R.id.update_confirm)
        assertTrue(texts(dialog.window!!.decorView).toString(), "Faster chats" in texts(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.update_confirm).performClick()
        // the downloaded package is handed to the installer
        val install = nextStarted()
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The install intent's data path points at the downloaded file, and its content must equal
        // what the server served for that version.
        assertEquals("huanhuan 9.9.9", File(install.data!!.path!!).readText())
    }

    @Test
    fun theFirstStartShowsNoDailyRewardOverThePrivacyDialog() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shownDialog(R.id.btn_agree)
        // a second for anything else to show
        val end = System.currentTimeMillis() + 1000
        // Serves as a one-second wait that keeps the looper idling, so a dialog posted late still
        // gets its chance to show before the checks below.
        waitFor { System.currentTimeMillis() > end }
        assertEquals(0, App.instance.user.login_type)
        assertTrue(App.instance.config!!.user_daily_login_award_dashboard == null)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.n2) != null })
    }

    @Test
    fun aDeletedAccountIsOfferedBackAtTheNextLogin() {
        // The server is started once per class, so a fresh random number keeps this test from
        // meeting an account registered by an earlier one.
        val phone = "1390000${(1000..9999).random()}"
        val user = registered(phone, "Leaver")
        var config: APPConfig? = null
        OneHttpClient.getInstance().fetchConfig(onSuccess = { config = it })
        waitFor { config != null }
        App.instance.setConfig(config)
        val leaving = page(open(UnsubscribeFragment::class.java)) as UnsubscribeFragment
        waitFor { leaving.view != null }
        // The instruction text comes from the config saved above, which is why the config is
        // fetched and set before the page opens.
        assertEquals(config!!.unsubscribe_account_instruction, leaving.binding.textFirst.text.toString())
        // the first tap lists the reasons, the second asks to confirm
        leaving.binding.tvConfirm.performClick()
        // The reasons are the CheckBox children of rbQa, in the same order as the config's reason
        // list.
        val reasons = (0 until leaving.binding.rbQa.childCount).map { leaving.binding.rbQa.getChildAt(it) }.filterIsInstance<CheckBox>()
        assertEquals(config!!.unsubscribe_account_reason_list!!.map { it.title }, reasons.map { it.text.toString() })
        reasons.single { it.text == "隐私顾虑" }.isChecked = true
        Thread.sleep(600) // the button takes no second tap within half a second
        leaving.binding.tvConfirm.performClick()
        val confirm = DataBindingUtil.findBinding<ItemBaseBinding2>(shownDialog(R.id.j).findViewById(R.id.j))!!
        // Confirming sends the checked reason titles, which the server keeps under the user's id.
        confirm.blockTextTwo.performClick()
        waitFor { FakeServer.unsubscribeFeedback[user.user_id] != null }
        assertEquals(listOf("隐私顾虑"), FakeServer.unsubscribeFeedback[user.user_id])
        // Logging out leads to a restart whose process exit is refused. waitFor swallows that
        // SecurityException and keeps polling.
        waitFor { !App.instance.isLoggedIn() }
        // logged out, the app starts again
        assertEquals(SplashActivity::class.java.name, nextStarted().component!!.className)

        // logging in again with the phone offers to restore the account
        val login = page(start(Intent(application, ContainerActivity::class.java).putExtra("fragment", PhoneLoginFragment::class.java.name))) as PhoneLoginFragment
        // The earlier code is noted so that waiting for a change proves the resend has been issued
        // before the new code is typed.
        val earlierCode = FakeServer.loginCode(phone)
        login.binding.editText2.setText(phone)
        login.binding.blTextView2.performClick()
        waitFor { FakeServer.loginCode(phone) != earlierCode }
        login.binding.editText.setText(FakeServer.loginCode(phone))
        login.binding.checkBox.isChecked = true
        login.binding.blTextView.performClick()
        val offer = shownDialog(R.id.j)
        val restore = DataBindingUtil.findBinding<ItemBaseBinding2>(offer.findViewById(R.id.j))!!
        assertTrue(restore.appTextView.text.toString(), restore.appTextView.text.contains("申请注销"))
        assertEquals("恢复账号", restore.blockTextTwo.text.toString())
        restore.blockTextTwo.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The same user_id shows that the old account came back rather than a new one being
        // created.
        assertEquals(user.user_id, App.instance.user.user_id)
        assertFalse(App.instance.user.is_unsubscribe_account == true)
    }

    @Test
    fun aNewUserIsShownTheRegisterAwardAtTheEndOfOnboarding() {
        registered("1370000${(1000..9999).random()}", "Newcomer")
        // the nickname page leads to the welcome page, whose button finishes the login
        val welcome = page(open(WelcomeFragment::class.java)) as WelcomeFragment
        // The label's click finishes the login, and the register award dialog follows.
        welcome.binding.label.performClick()
        val dialog = shownDialog(R.id.award_count)
        val award = DataBindingUtil.findBinding<ItemImageBaseBinding>(dialog.findViewById(R.id.award_count))!!
        // The award text is the amount followed by the unit string; the same 50 is checked as the
        // remaining total below.
        assertEquals("50" + application.getString(R.string.Y0), award.textOne.text.toString())
        // shown once: the stand-in no longer offers it
        var again: User? = null
        OneHttpClient.getInstance().fetchUserInfo(onSuccess = { again = it })
        waitFor { again != null }
        // The flag is false after the award has been shown, and the stone total holds the 50 that
        // was awarded.
        assertEquals(false, again!!.is_popup_obtain_register_award)
        assertEquals(50, again!!.business!!.phantom_stone_remain_total)
    }

    @Test
    fun theContactPageShowsTheServiceQrAndTheModelPageItsRegistration() {
        loggedIn()
        // Navigator.open only needs an activity to start from, so a bare Activity is enough. The
        // intent is read from the queue at once, without waiting, and run in ContainerActivity.
        Navigator.open(Robolectric.buildActivity(Activity::class.java).setup().get(), ContactUsFragment::class.java.canonicalName)
        val contact = page(start(shadowOf(application).nextStartedActivity)) as ContactUsFragment
        val qr = contact.binding.icon
        // The QR image arrives asynchronously, so the check waits until the drawable has been set.
        waitFor { qr.drawable != null }
        assertTrue(qr.drawable != null)
        val model = page(open(AiModeFragment::class.java)) as AiModeFragment
        waitFor { model.view != null }
        val config = App.instance.config!!
        assertTrue(model.binding.leftText.text.toString(), model.binding.leftText.text.contains(config.ai_mode_name!!))
        assertTrue(model.binding.leftText.text.contains(config.ai_model_registration!!))
    }

    @Test
    fun theSettingsChatHistoryListsTheAisTalkedTo() {
        loggedIn()
        var sent = false
        // The message is sent through the client before the settings open, so the history has an
        // entry for ai8.
        OneHttpClient.getInstance().sendMsg(arrayOf("ai_user_id" to "ai8", "content" to "Hello eight", "mode" to 0), { sent = true })
        waitFor { sent }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java)
            .putExtra("TAB_ENUM", MainActivity.TabEnum.MINE)).setup().get()
        (main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 } as ProfileFragment).binding.ivSetting.performClick()
        val settings = page(start(nextStarted())) as SettingFragment
        waitFor { settings.view != null }
        settings.binding.chatHistoryItem.root.performClick()
        val history = page(start(nextStarted()))
        // Waits for the list to show the AI's name before checking the line that quotes the sent
        // message.
        waitFor { history.view?.let { "Character 8" in texts(it) } == true }
        assertTrue("You said: Hello eight" in texts(history.requireView()))
    }
}
