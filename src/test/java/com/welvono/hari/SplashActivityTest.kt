/*
 * Starts SplashActivity against a MockWebServer that plays the ad-config endpoint. serve queues
 * one response and points the api.base property at the server, so it has to run before the
 * activity is launched or before fetchAdConfig is called. The tests check what the splash stores:
 * the config on App, and first_time, today and full in SPUtils. They also check which screen it
 * starts next. fetchAdConfig must give null for an empty body, for a field of the wrong type and
 * for a server that is shut down.
 */
package com.welvono.hari

import android.os.Looper.getMainLooper
import app.data.prefs.util.SPUtils
import com.welvono.hari.base.App
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

class SplashActivityTest : AppTest() {
    /**
     * Every field has its own value, so a field read into the wrong place fails the list check in
     * fetchAdConfigAnswers.
     */
    private val config = """{"show_ad": 0, "ad_video": 2, "ad_banner": 3, "ad_interstitial": 4, "ad_native": 5,
        "interval_video": 6, "interval_banner": 7, "interval_interstitial": 8, "interval_native": 9}"""
    private val server = MockWebServer()
    private val hour = 3_600_000L

    private fun serve(response: MockResponse) {
        server.enqueue(response)
        // The trailing slash is trimmed so the request path, such as /index.php/Home/Index/getApi,
        // joins onto the base with a single slash.
        System.setProperty("api.base", server.url("/").toString().trimEnd('/'))
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun firstLaunchStoresConfigAndGoesHome() {
        serve(MockResponse().setBody(config))
        val splash = launch(SplashActivity::class.java).get()
        // intervalNative is 9 only in the served config, so this holds once the response has been
        // applied.
        waitUntil { App.getInstance().adConfig.intervalNative == 9 }
        assertEquals("/index.php/Home/Index/getApi?appid=qm&version=1.0.1", server.takeRequest().path)
        assertEquals(MainActivity::class.java.name, nextStarted(splash)!!.component!!.className)
        assertNotEquals(0L, SPUtils.getLong("first_time"))
    }

    @Test
    fun laterLaunchOnANewDayAppliesTheConfigFirst() {
        // first_time 78 hours back and today 48 hours back make this a returning user on a new
        // day; full starts at 5 so the reset to 0 shows.
        SPUtils.putLong("first_time", System.currentTimeMillis() - 78 * hour)
        SPUtils.putLong("today", System.currentTimeMillis() - 48 * hour)
        SPUtils.putInt("full", 5)
        serve(MockResponse().setBody(config))
        val splash = launch(SplashActivity::class.java).get()
        waitUntil { nextStarted(splash) != null }
        // show_ad 0 means no app-open ad is loading or held when the next screen starts.
        assertEquals(0, App.getInstance().adConfig.adShow)
        assertFalse(ScreenAdLoads.getInstance().isLoading)
        assertNull(ScreenAdLoads.getInstance().appOpenAd)
        assertFalse(App.getInstance().isNewUser)
        // The -1 default tells a stored 0 apart from a missing key.
        assertEquals(0, SPUtils.preferences().getInt("full", -1))
        assertTrue(System.currentTimeMillis() - SPUtils.getLong("today") < hour)
    }

    @Test
    fun fetchAdConfigAnswers() {
        // Built without setup, so the activity's own fetch never runs and the test's calls are the
        // only requests.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        serve(MockResponse().setBody(config))
        val full = SplashActivity.fetchAdConfig(splash)!!
        assertEquals(listOf(0, 2, 3, 4, 5, 6, 7, 8, 9), with(full) {
            listOf(adShow, adVideo, adBanner, adInterstitial, adNative, intervalVideo, intervalBanner, intervalInter, intervalNative)
        })
        serve(MockResponse().setBody(""))
        assertNull(SplashActivity.fetchAdConfig(splash))
        serve(MockResponse().setBody("""{"show_ad": "yes"}"""))
        assertNull(SplashActivity.fetchAdConfig(splash))
        // With the server shut down the connection fails, and fetchAdConfig answers null instead
        // of throwing.
        server.shutdown()
        assertNull(SplashActivity.fetchAdConfig(splash))
    }

    @Test
    fun backOnTheSplashOpensNothingAfterwards() {
        SPUtils.putLong("first_time", System.currentTimeMillis())
        // The one-second body delay keeps the fetch running while back is pressed.
        serve(MockResponse().setBody(config).setBodyDelay(1, TimeUnit.SECONDS))
        val splash = launch(SplashActivity::class.java).get()
        splash.onBackPressed()
        waitUntil { App.getInstance().adConfig.intervalNative == 9 }
        // Six more seconds of looper time let any start the splash scheduled fire, yet none comes
        // after back.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(nextStarted(splash))
    }
}
