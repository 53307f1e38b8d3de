/*
 * Robolectric tests of the ad flow: native ads on the home rows and the quote lists, the
 * interstitial shown on leaving a list, and the app-open ad. They drive activities through launch
 * and openList, advance the main looper by whole seconds so posted ad callbacks and delayed
 * reloads run, and check the state shared in AdManager, InterstitialAdManager, ScreenAdLoads and
 * App's config.
 */
package com.welvono.hari

import android.os.Looper.getMainLooper
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import app.AdManager
import app.InterstitialAdManager
import com.google.android.ads.nativetemplates.TemplateView
import com.mood.qutoeshello.R
import com.welvono.hari.base.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AdsTest : AppTest() {
    private val ads = AdManager.instance

    /**
     * Runs everything posted to the main looper within the given seconds, including the delayed
     * native reload that AdManager posts.
     */
    private fun idle(seconds: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun homeAdRowShowsTheNativeAdAndReloadsItWhileStarted() {
        // With a 2 s interval, each load posts a reload 2 s later; idle(2) fires the first one
        // while the activity is started.
        App.getInstance().adConfig.intervalNative = 2
        val controller = launch(MainActivity::class.java)
        val rows = controller.get().findViewById<RecyclerView>(R.id.rvCategory)
        fun shown() = (rows.findViewHolderForAdapterPosition(0)?.itemView as? TemplateView)?.g_3
        waitUntil { shown() != null }
        // single() also asserts that exactly one ad had loaded before any reload.
        val first = ads.nativeAds.single()
        assertSame(first, shown())
        idle(2)
        waitUntil { ads.nativeAds.size == 2 && shown() === ads.nativeAds[1] }
        // The ad that was replaced in the row must have been destroyed.
        assertTrue(first.destroyed)
        // Stopping must end the reload chain: with 5 more seconds idled, no third ad loads and the
        // count stays at 2.
        controller.pause().stop()
        idle(5)
        assertEquals(2, ads.nativeAds.size)
    }

    @Test
    fun adFreeFollowsTheSwitchesAndTheHomeLoadsNothing() {
        val config = App.getInstance().adConfig
        // Under the default config all switches are 1 and showAd is true, so ads are on; each of
        // the three switches then turns them off alone.
        assertFalse(ads.adFree)
        App.getInstance().showAd = false
        assertTrue(ads.adFree)
        App.getInstance().showAd = true
        config.adShow = 0
        assertTrue(ads.adFree)
        config.adShow = 1
        config.adNative = 0
        assertTrue(ads.adFree)
        val rows = launch(MainActivity::class.java).get().findViewById<RecyclerView>(R.id.rvCategory)
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        // adNative is still 0, so the home load only runs the hooks and the row's TemplateView
        // keeps g_3 null.
        idle(1)
        assertTrue(ads.nativeAds.isEmpty())
        assertEquals(null, (rows.findViewHolderForAdapterPosition(0)!!.itemView as TemplateView).g_3)
    }

    @Test
    fun quoteListsGetPlaceholdersAt1OrAt2And10ThatShowTheAd() {
        val short = openList(1)
        // Category 1 gives four rows with one type 2 placeholder, at position 1, which after
        // idling holds the newest native ad.
        waitUntil { types(short) == listOf(1, 2, 1, 1) }
        idle(1)
        val row = short.findViewById<RecyclerView>(R.id.rvContent).findViewHolderForAdapterPosition(1)!!
        assertSame(ads.getNativeAd(), (row.itemView as TemplateView).g_3)
        insert("INSERT INTO TextContent (content_en, categoryId, favourite, language) VALUES (?, 2, 0, 'en')", 10)
        // The second list comes to 14 rows, 12 of them quotes and placeholders at positions 2 and
        // 10.
        val long = openList(1, 2)
        waitUntil { types(long).size == 14 }
        assertEquals(listOf(2, 10), types(long).indices.filter { types(long)[it] == 2 })
    }

    @Test
    fun leavingAListShowsTheInterstitialLoadedOnEntry() {
        val list = openList(1)
        // Entering a list loads one interstitial; the back key must show it, drop it from the held
        // list and finish the activity.
        waitUntil { InterstitialAdManager.getInstance().interstitialAds.size == 1 }
        list.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(list.isFinishing)
        assertTrue(InterstitialAdManager.getInstance().interstitialAds.isEmpty())
    }

    @Test
    fun theInterstitialSwitchOffLoadsNone() {
        // With adInterstitial at 0, entering a list loads none, even after pending main-thread
        // work has run.
        App.getInstance().adConfig.adInterstitial = 0
        openList(1)
        idle(1)
        assertTrue(InterstitialAdManager.getInstance().interstitialAds.isEmpty())
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForegroundThenReloads() {
        val controller = launch(MainActivity::class.java)
        val loads = ScreenAdLoads.getInstance()
        // Loads an app-open ad against the application with no callback; after stop and restart
        // the test waits until a different ad is held, which takes showing the first and loading a
        // new one.
        loads.loadAd(app, null)
        waitUntil { loads.appOpenAd != null }
        val first = loads.appOpenAd
        controller.pause().stop()
        idle(1)
        controller.restart().resume()
        waitUntil { loads.appOpenAd != null && loads.appOpenAd !== first }
    }

    @Test
    fun appOpenAdNeverShowsOverTheSplash() {
        val loads = ScreenAdLoads.getInstance()
        // An ad is already held when the splash opens; the splash must become the current activity
        // without showing it, so the same instance is still held.
        val held = g.d.b.c.a.b.a()
        loads.appOpenAd = held
        launch(SplashActivity::class.java)
        idle(1)
        assertTrue(loads.currentActivity is SplashActivity)
        assertSame(held, loads.appOpenAd)
    }
}
