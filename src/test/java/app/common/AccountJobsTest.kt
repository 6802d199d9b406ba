package app.common

import android.Manifest
import android.net.Uri
import android.provider.MediaStore
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.ShareSheetBaseBinding
import app.contact.TeenageModeFragment
import app.contact.TeenagePasswordFragment
import app.profile.ProfileFragment
import app.share.ShareDialogFragment
import channel.ChannelInfo
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.web.JavaScriptInterface
import com.welledor.huanhuan.ui.web.WebViewActivity
import com.welledor.huanhuan.wxapi.WXPayEntryActivity
import com.welledor.onehttp.OneHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** The share sheet (68), buying VIP (65) and teenage mode (62), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    private val application get() = RuntimeEnvironment.getApplication()
    private lateinit var user: User

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        // a crash on another thread fails the test here instead of the crash screen's handler ending the VM
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(application.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a one-click logged-in user and the config, as the splash leaves them
        var config: APPConfig? = null
        OneHttpClient.getInstance().postToken(onSuccess = { user = it })
        OneHttpClient.getInstance().fetchConfig(onSuccess = { config = it })
        waitFor { this::user.isInitialized && config != null }
        App.instance.saveUser(user)
        App.instance.setConfig(config)
    }

    /** The next test starts as a fresh install, not with this test's logged-in user. */
    @After
    fun tearDown() {
        SpUtils.instance = null
    }

    /** Runs the main looper until [done] holds (the answers arrive on the main thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        crash?.let { throw it }
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        waitFor { shadowOf(application).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The "mine" tab as the bottom bar shows it. */
    private fun mineTab(): ProfileFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java)
            .putExtra("TAB_ENUM", MainActivity.TabEnum.MINE)).setup().get()
        return main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.u0 } as ProfileFragment
    }

    @Test
    fun theShareIconShowsTheInviteCardAndSharesItThroughTheSystem() {
        val mine = mineTab()
        mine.binding.ivShare.performClick()
        var sheet: ShareDialogFragment? = null
        waitFor { sheet = mine.childFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().firstOrNull(); sheet?.view != null }
        val card = DataBindingUtil.getBinding<ShareSheetBaseBinding>(sheet!!.requireView())!!
        waitFor { card.shareAiImg.tvInviteCode.text.toString() == "INV${user.user_id}" }
        assertEquals("INV${user.user_id}", card.shareAiImg.tvInviteCode.text.toString())
        // the user allows saving the card picture, then shares it through the system chooser
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // the device's media store takes the saved picture
        val picture = java.io.ByteArrayOutputStream()
        val media = shadowOf(mine.requireActivity().contentResolver)
        media.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), picture)
        card.iconTwo.performClick()
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(picture.size() > 0)
    }

    @Test
    fun aVipBoughtOnTheWalletPageIsOrderedButNotPaid() {
        mineTab().binding.layoutVip.performClick()
        val wallet = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted()).setup().get()
        // the wallet page's script calls the bridge as the page's buy button does
        val bridge = shadowOf(wallet.binding.webview).getJavascriptInterface("huanhuan") as JavaScriptInterface
        bridge.goPayNew("""{"id":3,"num":1,"price":18,"icon":"","tips":"","payingType":1}""")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<RadioButton>(R.id.t5).isChecked = true // WeChat
        sheet.findViewById<View>(R.id.N7).performClick()
        waitFor { FakeServer.payOrders.any { it["user_id"] == user.user_id } }
        val order = FakeServer.payOrders.last { it["user_id"] == user.user_id }
        assertEquals(listOf("1", "3", "1"), listOf("pay_type", "product_id", "quantity").map { (order[it] as Double).toInt().toString() })
        // WeChat (the stand-in) answers the pay screen "not paid": it closes and the user stays non-VIP
        val answer = Robolectric.buildActivity(WXPayEntryActivity::class.java, nextStarted()).setup().get()
        assertTrue(answer.isFinishing)
        var after: User? = null
        OneHttpClient.getInstance().getUserInfoByToken(onSuccess = { after = it })
        waitFor { after != null }
        assertNotEquals(true, after!!.is_vip)
    }

    @Test
    fun teenageModeTurnsOnWithAPasswordTypedTwice() {
        // no screen opens it in the project: through ContainerActivity as Navigator would
        val modeScreen = Robolectric.buildActivity(ContainerActivity::class.java, Intent(application, ContainerActivity::class.java)
            .putExtra("fragment", TeenageModeFragment::class.java.canonicalName).putExtra("bundle", bundleOf())).setup()
        val mode = modeScreen.get().supportFragmentManager.findFragmentById(android.R.id.content) as TeenageModeFragment
        waitFor { mode.binding.tvOk.text == application.getString(R.string.Y2) }
        mode.binding.tvOk.performClick()
        val passwordScreen = Robolectric.buildActivity(ContainerActivity::class.java, nextStarted()).setup().get()
        val password = passwordScreen.supportFragmentManager.findFragmentById(android.R.id.content) as TeenagePasswordFragment
        password.binding.codeInput.getEditText().setText("1234")
        password.binding.codeInput.getEditText().setText("1234")
        waitFor { passwordScreen.isFinishing }
        assertTrue(App.instance.user.is_open_teenage_mode == true)
        // back on the mode screen, it shows the mode as on
        modeScreen.pause().resume()
        waitFor { mode.binding.textTwo.text == application.getString(R.string.g3) }
        assertEquals(application.getString(R.string.g3), mode.binding.textTwo.text.toString())
    }
}
