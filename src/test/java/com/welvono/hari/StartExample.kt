/*
 * Runs the app from its splash screen the way a launcher would, and walks the chain of activities
 * it starts. At each step it prints the screen's title and list rows and saves a PNG of its
 * window. api.base is taken from start.api.base, with a local default, so the splash fetches its
 * config from a running server. Each step settles the looper, dumps the screen, then builds the
 * next activity from the intent the current one started. The walk ends when an activity starts
 * nothing.
 */
package com.welvono.hari

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import com.welvono.hari.base.App
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start example, not part of the test run: does the launcher's part (the config
 * server of stubs/config-server must listen on 127.0.0.1:8089), starts the splash, follows each
 * activity that the app starts, and prints and draws every screen to target/start-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        System.setProperty("api.base", System.getProperty("start.api.base", "http://127.0.0.1:8089"))
        // The process lifecycle provider is set up before any activity, as AppTest does before
        // each test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.mood.qutoeshello.lifecycle-process")
        // The config object held before the fetch; the loop's identity check (!==) notices when
        // the fetch replaces it with another instance.
        val defaults = App.getInstance().adConfig
        var activity: AppCompatActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var step = 1
        while (true) {
            // On the splash, settle ends as soon as the config object is replaced; on any other
            // screen the condition stays false, so it runs all thirty rounds.
            settle { activity is SplashActivity && App.getInstance().adConfig !== defaults }
            show(activity, step++)
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<AppCompatActivity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        val config = App.getInstance().adConfig
        println("ad config: show_ad=${config.adShow} ad_native=${config.adNative} interval_native=${config.intervalNative}")
    }

    /** Lets the screen load: up to three seconds, or until [done] holds. */
    private fun settle(done: () -> Boolean) {
        // Each round moves the looper clock 100 ms and also sleeps 100 ms of real time, so work on
        // other threads can post its answer.
        repeat(30) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun show(activity: Activity, step: Int) {
        println("== ${activity.javaClass.simpleName}: \"${(activity as AppCompatActivity).supportActionBar?.title}\"")
        // Recurses through the view tree, printing one line per child of each RecyclerView found;
        // views outside a RecyclerView print nothing themselves.
        fun rows(view: View) {
            if (view is RecyclerView) {
                for (i in 0 until view.childCount) println("  - " + texts(view.getChildAt(i)).ifEmpty { "(empty row)" })
            } else if (view is ViewGroup) {
                for (i in 0 until view.childCount) rows(view.getChildAt(i))
            }
        }
        rows(activity.window.decorView)
        val decor = activity.window.decorView
        // NATIVE graphics mode makes the decor view draw real pixels; the bitmap takes the decor's
        // laid-out width and height.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-$step-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }

    private fun texts(view: View): String = when {
        // A hidden view adds nothing, and neither does anything under it; empty texts are dropped
        // before the rest are joined with " | ".
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" | ")
        else -> ""
    }
}
