package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.welledor.huanhuan.App

/**
 * Follows the app's activities (App.initActivityTracking): keeps App's activity list and the top activity
 * in ActivityHolder, and calls onForeground when the app comes to the foreground (first activity started)
 * and onBackground when its last activity stops.
 */
object ActivityTracker {
    private var started = 0

    fun registerActivityLifecycle(application: Application, onForeground: () -> Unit, onBackground: () -> Unit) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                (application as? App)?.addActivity(activity)
                ActivityHolder.getInstance().setActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) onForeground()
            }

            override fun onActivityResumed(activity: Activity) {
                ActivityHolder.getInstance().setActivity(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                if (--started == 0) onBackground()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                (application as? App)?.removeActivity(activity)
            }
        })
    }
}
