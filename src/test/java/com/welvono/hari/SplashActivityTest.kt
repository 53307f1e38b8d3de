package com.welvono.hari

import app.data.prefs.util.SPUtils
import com.welvono.hari.base.App
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SplashActivityTest : AppTest() {
    private val config = """{"show_ad": 0, "ad_video": 2, "ad_banner": 3, "ad_interstitial": 4, "ad_native": 5,
        "interval_video": 6, "interval_banner": 7, "interval_interstitial": 8, "interval_native": 9}"""

    @Test
    fun firstLaunchStoresConfigAndGoesHome() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(config))
            System.setProperty("api.base", server.url("/").toString().trimEnd('/'))
            val splash = launch(SplashActivity::class.java).get()
            waitUntil { App.getInstance().adConfig.intervalNative == 9 }
            assertEquals("/index.php/Home/Index/getApi?appid=qm&version=1.0.1", server.takeRequest().path)
            assertEquals(MainActivity::class.java.name, nextStarted(splash)!!.component!!.className)
            assertNotEquals(0L, SPUtils.getLong("first_time"))
        }
    }
}
