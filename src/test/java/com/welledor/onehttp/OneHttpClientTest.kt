/*
 * Runs the HTTP client against FakeServer inside a Robolectric JVM test, with no app start-up.
 * Before each test, setUp sets the system property named by ChannelInfo.BASE_URL_PROPERTY to the
 * address FakeServer.start() returns and fills AppConfig with providers and a handler for code
 * 3001. Answers arrive as callbacks on the main thread, so each test sets a variable in its
 * callback and then calls waitFor until that variable changes. Tests that need a session call
 * login first, which stores the token that the emptyStringProvider lambda returns.
 */
package com.welledor.onehttp

import android.os.Looper
import app.api.HuanhuanApi
import app.config.AppConfig
import channel.ChannelInfo
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.server.FakeServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The client against the server stand-in, configured the way App.initRouter does it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the client alone, without the app's start-up
class OneHttpClientTest {
    /**
     * Empty until login sets it; the provider lambda reads it on each call, so later calls see the
     * stored value.
     */
    private var token = ""
    /**
     * JUnit creates a new instance for each test, so this count starts at 0 in every test.
     */
    private var loggedOut = 0

    @Before
    fun setUp() {
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        AppConfig.context = RuntimeEnvironment.getApplication()
        AppConfig.baseUrl = { ChannelInfo.getChannel() }
        AppConfig.servicesClass = HuanhuanApi::class.java
        AppConfig.emptyStringProvider = { token }
        AppConfig.emptyMapProvider = { mapOf("Version" to "1.0") }
        AppConfig.body = { mapOf("machineInfo" to "{}") }
        AppConfig.errorCodeHandle = mapOf(3001 to { loggedOut++ })
    }

    /** Runs the main looper until [done] holds (the answers are delivered on the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // waitFor gives up silently after 10 s; the test then fails at the following `!!` or
        // assert.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle() runs the tasks queued on the main looper, which is where the callbacks are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun login(): User {
        var user: User? = null
        OneHttpClient.getInstance().postRequest(onCompleted = { user = it })
        waitFor { user != null }
        // The `!!` makes the test fail if the answer has no token.
        token = user!!.token!!
        return user!!
    }

    @Test
    fun successReachesOnSuccessWithTheModel() {
        val loggedIn = login()
        var user: User? = null
        // getUserInfo starts only inside updateUser's callback, so the read comes after the update
        // has been answered.
        OneHttpClient.instance.updateUser(arrayOf("name" to "Ada"), { OneHttpClient.instance.getUserInfo(onSuccess = { user = it }) })
        waitFor { user != null }
        assertEquals(loggedIn.user_id, user!!.user_id)
        assertEquals("Ada", user!!.name)
    }

    @Test
    fun nonZeroCodeReachesOnErrorWithItsMsg() {
        var error: Throwable? = null
        OneHttpClient.instance.phoneLogin(arrayOf("phone" to "13800000000", "code" to "0"), onError = { error = it }, showErrorToast = false)
        waitFor { error != null }
        assertEquals("Wrong verification code", error!!.message)
    }

    @Test
    fun code3001RunsItsHandler() {
        login()
        // Only the next answer for this path has code 3001. The test expects onError to get its
        // message and the handler from setUp to run once.
        FakeServer.failNext("api/user/mine/get_user_info", 3001, "Session expired")
        var error: Throwable? = null
        OneHttpClient.instance.getUserInfo(onError = { error = it })
        waitFor { error != null }
        assertEquals("Session expired", error!!.message)
        assertEquals(1, loggedOut)
    }

    @Test
    fun aListPagesUntilNextCursorIsMinusOne() {
        login()
        val names = mutableListOf<String?>()
        var done = false
        // Each page's next_cursor becomes the next request's cursor, and "-1" ends the chain.
        // Getting 12 entries at page_size 5 takes at least three requests.
        fun load(cursor: String) {
            OneHttpClient.instance.requestTabList(arrayOf("cursor" to cursor, "page_size" to 5), { page: CommonBean<AIUserFullInfo> ->
                page.data_list!!.forEach { names.add(it.base_info?.name) }
                if (page.next_cursor == "-1") done = true else load(page.next_cursor!!)
            })
        }
        // The empty cursor asks for the first page.
        load("")
        waitFor { done }
        assertEquals(12, names.size)
        // The list keeps null names, because base_info?.name can be null.
        assertNotNull(names.last())
    }
}
