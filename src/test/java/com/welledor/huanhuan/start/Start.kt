package com.welledor.huanhuan.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import channel.ChannelInfo
import com.welledor.huanhuan.server.FakeServer
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.system.exitProcess

/**
 * The start command (README): does the launcher's part in Robolectric. The manifest's Application is
 * created, its launcher activity is started by a launcher intent, and the main looper runs until that
 * activity's flow has moved on (each activity it starts is started in turn) or a time bound passes.
 * Then it prints the activity and fragments on top and saves a PNG of its window. The server stand-in
 * (stubs/) is started first and the base-URL setting pointed at it.
 *
 *   mvn -B -q test-compile exec:exec            (out: target/start/screen.png)
 * Settings (system properties): start.seconds (time bound, default 15), start.out (PNG path).
 */
object Start {
    private const val MANIFEST = "target/aapt/AndroidManifest.xml"

    @JvmStatic
    fun main(args: Array<String>) {
        val (application, launcher) = manifestClasses()
        for (name in listOfNotNull(application, launcher)) {
            if (!present(name)) {
                println("The launcher cannot start: $name is not in the build yet (see build-excluded.txt).")
                exitProcess(0)
            }
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        // the app's backend: the local stand-in (stubs/), where the base-URL setting points
        System.setProperty(ChannelInfo.BASE_URL_PROPERTY, FakeServer.start())
        println("Server stand-in: ${System.getProperty(ChannelInfo.BASE_URL_PROPERTY)}")
        // -Dstart.update=<version>: the config offers that version, so the start path shows the update dialog
        System.getProperty("start.update")?.let { FakeServer.offerUpdate(it, "新版本 $it") }
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    private fun present(name: String) =
        try { Class.forName(name, false, Start::class.java.classLoader); true } catch (e: ClassNotFoundException) { false }

    /** The manifest's Application class and the activity with the MAIN/LAUNCHER intent filter. */
    private fun manifestClasses(): Pair<String?, String?> {
        val doc = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(File(MANIFEST))
        val ns = "http://schemas.android.com/apk/res/android"
        val pkg = doc.documentElement.getAttribute("package")
        fun full(n: String) = if (n.startsWith(".")) pkg + n else n
        val app = doc.getElementsByTagName("application").item(0) as org.w3c.dom.Element
        val appName = app.getAttributeNS(ns, "name").takeIf { it.isNotEmpty() }?.let(::full)
        val activities = doc.getElementsByTagName("activity")
        for (i in 0 until activities.length) {
            val a = activities.item(i) as org.w3c.dom.Element
            val cats = a.getElementsByTagName("category")
            for (j in 0 until cats.length) {
                if ((cats.item(j) as org.w3c.dom.Element).getAttributeNS(ns, "name") == Intent.CATEGORY_LAUNCHER) {
                    return appName to full(a.getAttributeNS(ns, "name"))
                }
            }
        }
        return appName to null
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the manifest")
        println("Application: ${context.javaClass.name}")
        val bound = System.currentTimeMillis() + (System.getProperty("start.seconds") ?: "15").toLong() * 1000
        val first: Activity = start(launch)
        var top = first
        var quietSince = System.currentTimeMillis()
        // run the main looper, starting each activity the flow starts, until it has moved on from the
        // launcher and stayed on one activity for 2 s, or the time bound passes
        while (System.currentTimeMillis() < bound && (top === first || System.currentTimeMillis() - quietSince < 2000)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(context).nextStartedActivity?.let {
                println("Started: ${it.component?.className}")
                top = start(it)
                quietSince = System.currentTimeMillis()
            }
        }
        println("Activity on top: ${top.javaClass.name}")
        if (top is FragmentActivity) {
            top.supportFragmentManager.fragments.filter { it.isAdded }.forEach {
                println("Fragment: ${it.javaClass.name}${if (it.isHidden) " (hidden)" else ""}")
            }
        }
        val out = File(System.getProperty("start.out") ?: "target/start/screen.png").absoluteFile
        out.parentFile.mkdirs()
        val shot = screenshot(top.window.decorView)
        // dialogs are windows of their own: drawn over the activity, centred, the background dimmed
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("Dialog showing: ${dialog.window?.decorView?.let { (it as? android.view.ViewGroup)?.getChildAt(0)?.javaClass?.name }}")
            overlay(shot, dialog.window!!.decorView)
        }
        out.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $out")
    }

    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun overlay(shot: Bitmap, view: View) {
        val canvas = Canvas(shot)
        canvas.drawColor(0x80000000.toInt())
        val width = view.layoutParams?.width?.takeIf { it > 0 } ?: (shot.width * 0.85).toInt()
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(shot.height, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        canvas.translate((shot.width - view.measuredWidth) / 2f, (shot.height - view.measuredHeight) / 2f)
        view.draw(canvas)
    }

    private fun screenshot(view: View): Bitmap {
        val w = 720
        val h = 1560
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}
