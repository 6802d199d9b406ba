package app.push

import android.os.Looper
import app.common.SpUtils
import channel.ChannelInfo
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorPushClient
import com.vivo.push.PushClient
import com.welledor.huanhuan.App
import com.welledor.huanhuan.EndOfProcessRule
import com.welledor.huanhuan.server.FakeServer
import com.welledor.huanhuan.ui.SplashActivity
import com.xiaomi.mipush.sdk.MiPushClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/**
 * The vendor push token (70): on a phone of each maker whose push service issues a token (the stand-ins issue none
 * unless a test sets one), the app's start sends it to the server with that maker's channel type.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @get:Rule
    val endOfProcess = EndOfProcessRule()

    private var crash: Throwable? = null
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SpUtils.instance = null
    }

    @After
    fun tearDown() {
        PushClient.regId = null
        HeytapPushManager.registerId = null
        HonorPushClient.deviceToken = null
        MiPushClient.regId = null
        SpUtils.instance = null
    }

    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            crash?.let { throw it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        crash?.let { throw it }
    }

    /** Starts the app on a [maker]'s phone, the privacy terms agreed; answers the token the server kept for the device's user and [channel]. */
    private fun startOn(maker: String, channel: Int): String? {
        ShadowBuild.setBrand(maker)
        ShadowBuild.setManufacturer(maker)
        SpUtils.getInstance().putBoolean("DEFAULT_PRIVACY_AGREED", true)
        val before = app.user.user_id
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { app.user.user_id != before && FakeServer.deviceTokens.containsKey("${app.user.user_id}:$channel") }
        return FakeServer.deviceTokens["${app.user.user_id}:$channel"]
    }

    @Test
    fun eachMakersPushTokenReachesTheServer() {
        PushClient.regId = "vivo-reg-1"
        assertEquals("vivo-reg-1", startOn("vivo", 3))
        HeytapPushManager.registerId = "oppo-reg-1"
        assertEquals("oppo-reg-1", startOn("oppo", 4))
        HonorPushClient.deviceToken = "honor-token-1"
        assertEquals("honor-token-1", startOn("honor", 5))
        MiPushClient.regId = "mi-reg-1"
        assertEquals("mi-reg-1", startOn("xiaomi", 6))
    }
}
