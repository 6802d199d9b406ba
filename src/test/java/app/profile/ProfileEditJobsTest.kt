/*
 * Drives the user's own profile flows in Robolectric against FakeServer: the nickname edit, the
 * avatar crop and upload, the crop view's touch handling, pinning and deleting works, the contact
 * page and the daily reward dialog. setUp points the app's base-URL property at the address
 * FakeServer.start() returns, logs a user in through OneHttpClient and saves that user in App, so
 * the screens built afterwards find it there. Robolectric records the activities the app starts
 * instead of launching them, so tests read back each intent and build the next screen with
 * start(). waitFor pumps the main looper until server answers reach the views, and rethrows any
 * crash recorded on another thread. The assertions after a waitFor repeat its condition because
 * waitFor returns quietly on timeout.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.contact.ContactUsFragment
import app.mine.EditProfileFragment
import app.ui.util.Navigator
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.onehttp.OneHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The own page's edits on the MINE tab (jobs 55, 56, 60), the contact page (64) and the daily reward (10), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    /**
     * Written by the default uncaught exception handler from whatever thread fails; waitFor
     * rethrows it on the test thread, so a crash on a network or looper thread fails the test
     * instead of leaving it waiting for a timeout.
     */
    private var crash: Throwable? = null
    /**
     * A getter, so each read fetches the current Robolectric application rather than an instance
     * kept from an earlier setup.
     */
    private val application get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp before any test body runs; the tests compare the screens against this
     * user's name.
     */
    private lateinit var me: User

    @Before
    fun setUp() {
        // Sets the base-URL system property to the address FakeServer.start() returns, before the
        // first request below is made.
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // Replaces the process-wide handler, so an exception on any thread is stored in crash
        // rather than ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // Gives the device a fixed ANDROID_ID, so every run presents the same device identity to
        // the server.
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click login (login_type 1), as after the login screen
        var user: User? = null
        // The callback arrives asynchronously, so user stays null until waitFor has idled long
        // enough for the answer to land.
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { user = it })
        waitFor { user != null }
        // Throws here if the login gave no answer within waitFor's 10 s.
        me = user!!
        // Stored in App so that the screens built later find this user in App.instance.
        App.instance.saveUser(me)
    }

    /** Answers still on their way land while this test's screens are there (not in the next test's start). */
    @After
    fun tearDown() = waitFor(500) { false }

    /**
     * Polls done() until it holds or ms milliseconds pass. Each pass rethrows a recorded crash,
     * runs everything posted to the main looper and sleeps 10 ms so HTTP threads can progress.
     * With the default of 10_000 ms that is at most about 1000 passes. On timeout it just returns,
     * and the caller's assertion does the failing.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checked once more because the final idle can record a crash in the same pass that makes
        // done() true, and the loop then exits without reaching its own check.
        crash?.let { throw it }
    }

    /**
     * Collects the text of every TextView under view, depth first in child order. A view whose own
     * visibility is not VISIBLE is skipped together with its whole subtree, but ancestors above
     * view are not checked. Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The MINE tab of the main screen and its page. */
    private fun mineTab(): Pair<ActivityController<MainActivity>, ProfileFragment> {
        // setup() takes the activity through create, start and resume, with the TAB_ENUM extra set
        // to MINE.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("TAB_ENUM", MainActivity.TabEnum.MINE)).setup()
        // single() throws unless exactly one ProfileFragment is in the activity's fragment
        // manager.
        val profile = main.get().supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        // Waits until the page shows the logged-in user's name, so later taps act on a page that
        // already has its data.
        waitFor { profile.binding.tvName.text.startsWith(me.name!!) }
        return main to profile
    }

    /**
     * Builds and resumes the ContainerActivity an intent describes, because Robolectric only
     * records starts.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()

    /**
     * The fragment ContainerActivity placed in its content view; throws if there is none.
     */
    private fun page(controller: ActivityController<ContainerActivity>) =
        controller.get().supportFragmentManager.findFragmentById(android.R.id.content)!!

    /** Taps the view showing [text] in the dialog on top. */
    private fun tapInDialog(text: String) {
        // The click that opens the dialog may still be pending, so this waits until Robolectric's
        // latest dialog is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so found can also hold longer
        // labels. single() then keeps only the view whose whole text equals text, and it throws
        // unless exactly one does.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single { (it as TextView).text.toString() == text }.performClick()
        // Runs whatever the click posted before the caller looks at the outcome.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the works straight from the server with an empty cursor, independent of what the
     * on-screen list shows.
     */
    private fun myWorks(): List<String> {
        var list: List<AIBaby>? = null
        OneHttpClient.getInstance().getMyBabyList(arrayOf("cursor" to ""), { list = it.data_list.orEmpty() })
        waitFor { list != null }
        // Names in the order the server gives them; a null name becomes an empty string.
        return list!!.map { it.name.orEmpty() }
    }

    @Test
    fun theEditedNicknameShowsOnTheMineTab() {
        val (main, profile) = mineTab()
        // The edit button only records an activity start. The next line takes that intent, whose
        // fragment extra names the screen to show.
        profile.binding.ivEdit.performClick()
        val next = shadowOf(application).nextStartedActivity
        assertEquals(EditProfileFragment::class.java.canonicalName, next.getStringExtra("fragment"))
        val edit = start(next)
        val screen = page(edit) as EditProfileFragment
        // The edit box opens holding the current name.
        assertEquals(me.name, screen.binding.editText.text.toString())
        screen.binding.editText.setText("Luna")
        // Tapping blTextView submits the new name, and the test then waits for the edit screen to
        // finish.
        screen.binding.blTextView.performClick()
        waitFor { edit.get().isFinishing }
        assertTrue(edit.get().isFinishing)
        // back on the MINE tab: the page reloads the user when it resumes
        main.pause().resume()
        // tvName keeps the old name until the reload answers, so the test waits for the new
        // prefix.
        waitFor { profile.binding.tvName.text.startsWith("Luna") }
        assertTrue(profile.binding.tvName.text.startsWith("Luna"))
    }

    /** A picked picture, handed to the crop screen as the avatar sheet's gallery pick does: the crop screen's start. */
    private fun cropOfAPickedImage(main: ActivityController<MainActivity>, profile: ProfileFragment) = run {
        // A blank 64×64 ARGB bitmap is written as a PNG into the cache directory and serves as the
        // picked file.
        val picked = java.io.File(application.cacheDir, "picked.png")
        android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, picked.outputStream())
        // Started for result from the profile fragment with request code 1000, so the crop
        // screen's answer can be routed back to that page later.
        Navigator.launchContainerForResult(profile, AvatarUploadFragment::class.java.canonicalName, 1000, "EXTRA_DATA" to picked.path)
        // The value of run: the recorded intent and its request code. Callers start the crop
        // screen from its intent field.
        shadowOf(main.get()).nextStartedActivityForResult
    }

    @Test
    fun aPickedImageBecomesTheAvatar() {
        val (main, profile) = mineTab()
        val next = cropOfAPickedImage(main, profile)
        val crop = start(next.intent)
        (page(crop) as AvatarUploadFragment).binding.submitButton.performClick()
        waitFor { crop.get().isFinishing }
        // The shadow exposes the result code and result intent that the crop screen set before it
        // finished.
        val result = shadowOf(crop.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Hands that result to the main activity for the request this intent was recorded under,
        // so the upload continues on the page that launched the crop.
        shadowOf(main.get()).receiveResult(next.intent, result.resultCode, result.resultIntent)
        var user: User? = null
        // The toast marks the end of the upload flow. The user is fetched only after it, so
        // head_url is already the new one.
        waitFor { "头像更新成功" == ShadowToast.getTextOfLatestToast() }
        OneHttpClient.getInstance().getUserInfo(onSuccess = { user = it })
        waitFor { user != null }
        // the head_url is the address the storage serves the uploaded object (its name) under: the cropped file
        assertEquals(FakeServer.start() + "uploads/" + result.resultIntent.getStringExtra("EXTRA_DATA"), user!!.head_url)
        // The bytes at EXTRA_FILE_PATH must equal what head_url serves, so the uploaded object is
        // the file the crop screen reported.
        val saved = java.io.File(result.resultIntent.getStringExtra("EXTRA_FILE_PATH")!!).readBytes()
        assertTrue(saved.contentEquals(URL(user!!.head_url).readBytes()))
        // App's stored user must carry the same address as the server's copy.
        assertEquals(user!!.head_url, App.instance.user.head_url)
        // the mine tab shows the picture
        waitFor { profile.binding.ivAvatar.drawable is android.graphics.drawable.BitmapDrawable }
        // Asserted only after a wait, because the avatar loads asynchronously and the drawable is
        // some other type, or null, until then.
        assertTrue(profile.binding.ivAvatar.drawable is android.graphics.drawable.BitmapDrawable)
    }

    @Test
    fun aFailedUploadLeavesTheCropScreenOpenToTryAgain() {
        val (main, profile) = mineTab()
        // The crop screen is opened here, but this test expects no result back from it.
        val crop = start(cropOfAPickedImage(main, profile).intent)
        // the storage settings can't be had (a network error, say)
        FakeServer.failNext("api/v1/get_image_oss", 500, "Storage busy")
        (page(crop) as AvatarUploadFragment).binding.submitButton.performClick()
        // The failure toast is the only sign that the failed storage request reached the screen.
        waitFor { "上传失败" == ShadowToast.getTextOfLatestToast() }
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast())
        // No dialog is left showing once the failure is reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The crop screen stays open, so submit can be pressed again.
        assertFalse(crop.get().isFinishing)
    }

    @Test
    fun aOneFingerDragAfterAPinchMovesThePictureAsFarAsTheFinger() {
        val (main, profile) = mineTab()
        val crop = start(cropOfAPickedImage(main, profile).intent)
        // The crop layout's first child is the picture view whose image matrix the gestures
        // change.
        val picture = (page(crop) as AvatarUploadFragment).binding.clipImageLayout.getChildAt(0) as android.widget.ImageView
        // Touches only act once the picked image has loaded into the view.
        waitFor { picture.drawable != null }
        // Builds and dispatches one touch event from x,y pairs, one pair per finger. For example,
        // (100f,100f,200f,200f) gives two pointers, ids 0 and 1, at those points.
        fun touch(action: Int, vararg at: Float) {
            val fingers = at.size / 2
            val ids = Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val points = Array(fingers) { MotionEvent.PointerCoords().apply { x = at[2 * it]; y = at[2 * it + 1]; pressure = 1f; size = 1f } }
            picture.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, fingers, ids, points,
                0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0))
        }
        // The pointer-index bits set to 1, so OR-ing this into ACTION_POINTER_DOWN or
        // ACTION_POINTER_UP marks the second finger as the one that went down or up.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // a pinch out, then the second finger lifts and the first drags on by 10 px
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(MotionEvent.ACTION_POINTER_DOWN or second, 100f, 100f, 200f, 200f)
        // The fingers spread apart. Their distance grows from about 141 px, from (100,100) to
        // (200,200), to about 283 px, from (50,50) to (250,250), which makes a pinch out.
        touch(MotionEvent.ACTION_MOVE, 50f, 50f, 250f, 250f)
        touch(MotionEvent.ACTION_POINTER_UP or second, 50f, 50f, 250f, 250f)
        // Read after the second finger has lifted, so only the following one-finger move is
        // measured.
        val before = FloatArray(9).also { picture.imageMatrix.getValues(it) }
        // The remaining finger moves from (50,50) to (60,60), which is 10 px on each axis.
        touch(MotionEvent.ACTION_MOVE, 60f, 60f)
        val after = FloatArray(9).also { picture.imageMatrix.getValues(it) }
        // The translation must change by that same 10 px, within 0.01, whatever scale the pinch
        // left behind.
        assertEquals(10f, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01f)
        assertEquals(10f, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 0.01f)
    }

    @Test
    fun myWorksArePinnedAndDeleted() {
        val (_, profile) = mineTab()
        // The works list is a child fragment of the profile page; single() requires exactly one.
        val works = profile.childFragmentManager.fragments.filterIsInstance<BabyListFragment>().single()
        // The list loads asynchronously, so this waits until the draft's row is shown.
        waitFor { "Draft Owl" in texts(works.requireView()) }
        assertTrue(texts(works.requireView()).containsAll(listOf("Moon Fox", "Draft Owl")))
        // the draft's options: pin it
        fun openOptions(name: String) {
            // Only rows currently laid out are children of the RecyclerView, so the named row must
            // be on screen. single() throws if none or several rows show name.
            val rows = works.recyclerView
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single { name in texts(it) }
            // Through the row's data binding the test reaches its arrow, which opens the options
            // dialog.
            androidx.databinding.DataBindingUtil.getBinding<app.databinding.AvatarRowBaseBinding>(row)!!.arrowImage.performClick()
        }
        openOptions("Draft Owl")
        // Picks the option whose label is the string resource t0.
        tapInDialog(application.getString(com.welledor.huanhuan.R.string.t0))
        // Asks the server again on every pass until the pinned work comes first.
        waitFor { myWorks().first() == "Draft Owl" }
        assertEquals(listOf("Draft Owl", "Moon Fox"), myWorks())
        // the list has reloaded in the new order before the user goes on (its rows act on the positions they show)
        waitFor { texts(works.requireView()).let { it.indexOf("Draft Owl") in 0 until it.indexOf("Moon Fox") } }
        // an unapproved work is deleted for good
        openOptions("Draft Owl")
        // The row is reopened only after the reordered list is shown. The option and then the
        // confirmation are tapped, in two dialogs.
        tapInDialog("永久删除该幻崽")
        tapInDialog("确认")
        // Waits for the row to leave the list before comparing the list with the server.
        waitFor { "Draft Owl" !in texts(works.requireView()) }
        assertEquals(listOf("Moon Fox"), myWorks())
        assertTrue("Draft Owl" !in texts(works.requireView()))
    }

    @Test
    fun theContactPageShowsTheConfiguredEmailAndQq() {
        // Asks the app to fetch the config that carries the contact details.
        App.instance.refreshConfig()
        // Waits until official_qq has arrived non-empty.
        waitFor { App.instance.config?.official_qq?.isNotEmpty() == true }
        // as the web page's openService() opens it
        Navigator.open(Robolectric.buildActivity(Activity::class.java).setup().get(), ContactUsFragment::class.java.canonicalName)
        // Navigator.open only records a start from a bare activity. The intent is taken from the
        // application's shadow, and its screen is built here.
        val contact = page(start(shadowOf(application).nextStartedActivity))
        val shown = texts(contact.requireView())
        // Passing the shown texts as the message prints them if the check fails. endsWith allows a
        // label in front of each value.
        assertTrue(shown.toString(), shown.any { it.endsWith("support@localhost") })
        assertTrue(shown.toString(), shown.any { it.endsWith("800001") })
    }

    @Test
    fun theDailyRewardIsOfferedOnTheExploreTabAndClaimed() {
        // the reward was last offered on an earlier day (the store outlives a test); the config as the splash leaves it
        app.common.SpUtils.getInstance().putString("DAILY_DATE", "2000-01-01")
        // Fetches the config that carries the reward offer.
        App.instance.refreshConfig()
        waitFor { App.instance.config?.user_daily_login_award_dashboard != null }
        // Built without a TAB_ENUM extra, so this is the activity's default opening.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java)).setup().get()
        val titles = ArrayList<View>()
        // Finds the view showing the explore title in the bottom bar. The tap on the next line
        // goes to that view's grandparent.
        main.binding.navigationView.findViewsWithText(titles, "发现", View.FIND_VIEWS_WITH_TEXT)
        (titles.single().parent.parent as View).performClick()
        // Switching to the explore tab brings up the reward dialog, so this waits for it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The binding of the view with id n2 in the dialog holds the reward's label and its claim
        // button.
        val sign = androidx.databinding.DataBindingUtil.findBinding<app.databinding.CommonItemBinding>(
            dialog.findViewById(com.welledor.huanhuan.R.id.n2))!!
        // label1 shows the amount on offer.
        assertEquals("+100", sign.label1.text.toString())
        sign.button1.performClick()
        // Claiming closes the dialog; the toast is checked after that.
        waitFor { !dialog.isShowing }
        assertEquals("已领取", ShadowToast.getTextOfLatestToast())
        // the stand-in now counts today's reward as claimed
        var config: com.welledor.huanhuan.data.APPConfig? = null
        // Asks the server directly, so the check does not depend on what the app cached.
        OneHttpClient.getInstance().fetchAppConfig(onSuccess = { config = it })
        waitFor { config != null }
        assertEquals(true, config!!.user_daily_login_award_dashboard?.is_award)
    }
}
