package app.common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs work off the main thread, and delayed work on the main thread.
 * execute runs a Runnable on a background thread, but a Kotlin block given alone on the main looper
 * (see that overload); with a success callback the task runs in the background and the result is
 * handed back on the main thread. The delayed calls (schedule, runDelayed, postDelayed, ...) post onto the main
 * looper, since their callers touch views. Also called TaskExecutor, ThreadUtil and ThreadUtility.
 */
object BackgroundExecutor {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    /**
     * A Kotlin block given alone is queued on the main looper: its callers touch views (dialogs,
     * icons, list items, web callbacks). Java callers (the upload) still get the pool above.
     */
    @JvmSynthetic
    fun execute(task: () -> Unit) {
        mainHandler.post(task)
    }

    fun <T> execute(task: () -> T, success: (T) -> Unit) {
        executor.execute {
            val result = task()
            mainHandler.post { success(result) }
        }
    }

    fun <T> executeForResult(task: () -> T, success: (T) -> Unit) = execute(task, success)

    fun <T> runAsync(task: () -> T, success: (T) -> Unit) = execute(task, success)

    fun runOnBackground(task: Runnable) = execute(task)

    @JvmStatic
    fun schedule(task: Runnable, delay: Long, unit: TimeUnit) {
        mainHandler.postDelayed(task, unit.toMillis(delay))
    }

    fun runDelayed(task: Runnable, delay: Long, unit: TimeUnit) = schedule(task, delay, unit)

    fun postDelayed(task: Runnable, delay: Long, unit: TimeUnit) = schedule(task, delay, unit)

    fun executeDelayed(task: Runnable, delay: Long, unit: TimeUnit) = schedule(task, delay, unit)

    fun runOnDelayed(task: Runnable, delay: Long, unit: TimeUnit) = schedule(task, delay, unit)
}
