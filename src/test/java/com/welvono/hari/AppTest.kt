package com.welvono.hari

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.AdManager
import app.InterstitialAdManager
import com.welvono.hari.data.AppDatabase
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Each test starts as a new process would: Robolectric keeps the app's statics between the tests
 * of one sandbox, so they are reset here, and every activity a test starts is stopped after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val controllers = ArrayList<ActivityController<out AppCompatActivity>>()

    @Before
    fun newProcess() {
        Locale.setDefault(Locale.US)
        // Nothing in a test may reach the address the app names: nothing listens on port 1.
        System.setProperty("api.base", "http://127.0.0.1:1")
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.mood.qutoeshello.lifecycle-process")
        with(AdManager.instance) {
            nativeAds.clear()
            isLoading = false
            listener = null
            callback = null
            reloadCallback = null
        }
        InterstitialAdManager.getInstance().interstitialAds.clear()
        InterstitialAdManager.getInstance().isLoading = false
        with(ScreenAdLoads.getInstance()) {
            appOpenAd = null
            isLoading = false
            pendingCallback = null
            currentActivity = null
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this)
        }
        val field = AppDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        field.set(null, null)
    }

    @After
    fun stopActivities() {
        for (controller in controllers) {
            if (controller.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) controller.pause().stop()
        }
        // Past ProcessLifecycleOwner's 700 ms stop delay, so the next test sees ON_START.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun <T : AppCompatActivity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }

    /** Room answers on its own threads: pump the main looper until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting")
            Thread.sleep(10)
        }
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    val app: Context get() = RuntimeEnvironment.getApplication()

    fun db(): AppDatabase = AppDatabase.getInstance(app)

    /** Room refuses the main thread: run [block] on another one. */
    fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Adds quotes or categories through the database itself. */
    fun insert(sql: String, count: Int) = offMain {
        repeat(count) { db().openHelper.writableDatabase.execSQL(sql, arrayOf("Extra $it")) }
    }

    fun openList(type: Int, categoryId: Int = 1): TextContentListActivity = launch(
        TextContentListActivity::class.java,
        Intent(app, TextContentListActivity::class.java).putExtra("content_type", type).putExtra("category_id", categoryId)
    ).get()

    /** The item types of a list, 1 for a quote and 2 for an ad placeholder. */
    fun types(list: TextContentListActivity) = list.adapter.data.map { it.itemType }

    fun quotes(list: TextContentListActivity) = list.adapter.data.filter { it.itemType == 1 }.map { it.id }
}
