package com.welledor.huanhuan

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.RuntimeEnvironment

/**
 * Each test is a run of the app as a new process, but the test classes share one JVM, and with it EventBus's default
 * bus and the IM stand-in: the screens a test leaves open, and the IM listener of each test's App, would go on
 * receiving the messages and events of the tests after it (each of them reporting every IM message to the server),
 * until their requests queue up behind one another. When the test ends, this rule ends what its process would take
 * with it: the screens that it opened, and their fragments, go off the bus, and the IM SDK is released.
 */
class EndOfProcessRule : TestWatcher() {

    private val opened = ArrayList<Activity>()

    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { opened.add(activity) }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun starting(description: Description) = RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)

    override fun finished(description: Description) {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker)
        val bus = EventBus.getDefault()
        fun offTheBus(screen: Any) {
            if (bus.isRegistered(screen)) bus.unregister(screen)
            val children = (screen as? FragmentActivity)?.supportFragmentManager ?: (screen as? Fragment)?.takeIf { it.isAdded }?.childFragmentManager
            children?.fragments?.forEach(::offTheBus)
        }
        opened.forEach(::offTheBus)
        V2TIMManager.getInstance().unInitSDK()
    }
}
