/*
 * Shows a splash screen, loads remote ad settings and starts ad loading, then hands off to
 * MainActivity. initViews starts two coroutines in one MainScope. One is a five-second timer that
 * calls goToMain. The other records the first launch, fetches the config over HTTP with
 * fetchAdConfig and runs initAds, in a different order on first and later launches. goToMain
 * leaves only once readyToProceed is true, and onDestroy cancels the scope.
 */
package com.welvono.hari

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import app.core.common.AdConfig
import app.core.common.SplashAdCallback
import app.base.BaseActivity
import app.core.common.databinding.ActivitySpalshBinding
import app.data.prefs.util.SPUtils
import com.welvono.hari.base.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySpalshBinding

    /**
     * Gate checked by goToMain; while it is false, the timer firing does not navigate.
     */
    @JvmField
    var readyToProceed = false

    override fun initViews() {
        // Kept in loadJob so goToMain can cancel the timer when navigation happens by another
        // route.
        loadJob = scope.launch(Dispatchers.IO) {
            delay(5_000L)
            goToMain(this@SplashActivity)
        }
        scope.launch(Dispatchers.IO) {
            if (SPUtils.getLong("first_time") == 0L) {
                // First launch: remember when it happened
                SPUtils.putLong("first_time", System.currentTimeMillis())
                // On first launch ads start loading before the fetch, so they use whatever
                // adConfig App already holds; the fetched config is stored only afterwards.
                withContext(Dispatchers.Main) {
                    initAds(this@SplashActivity)
                }
                val adConfig = fetchAdConfig(this@SplashActivity)
                adConfig?.let { App.getInstance().adConfig = it }
            } else {
                // Later launches wait for the fetch, blocking this IO thread for up to the
                // 15-second timeouts, so initAds sees the new config; a null result keeps the old
                // one.
                val adConfig = fetchAdConfig(this@SplashActivity)
                withContext(Dispatchers.Main) {
                    adConfig?.let { App.getInstance().adConfig = it }
                    initAds(this@SplashActivity)
                }
            }
        }
    }

    @JvmField
    var loadJob: Job? = null

    @JvmField
    val scope = MainScope()

    override fun createContentView(): View {
        binding = ActivitySpalshBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling ends the pending timer delay, so goToMain is not reached after destruction.
        if (scope.isActive) scope.cancel()
    }

    companion object {
        @JvmStatic
        fun initAds(activity: SplashActivity) {
            // New day: store the date and reset the "full" count
            if (!DateUtils.isToday(SPUtils.getLong("today"))) {
                SPUtils.putLong("today", System.currentTimeMillis())
                SPUtils.putInt("full", 0)
            }
            val firstTime = SPUtils.getLong("first_time")
            // A zero first_time counts as now, giving elapsed 0. Example: a first launch 80 hours
            // ago gives 80 > 77 and clears isNewUser, while 77.9 hours floors to 77 and leaves it
            // set.
            val since = if (firstTime == 0L) System.currentTimeMillis() else firstTime
            val elapsed = System.currentTimeMillis() - since
            // More than 77 hours since the first launch
            if (elapsed / DateUtils.HOUR_IN_MILLIS > 77) {
                App.getInstance().isNewUser = false
            }
            // Requests two loads: one without a callback and one whose SplashAdCallback is tied to
            // this activity.
            ScreenAdLoads.getInstance().loadAd(activity.applicationContext, null)
            ScreenAdLoads.getInstance().loadAd(activity.applicationContext, SplashAdCallback(activity))
        }

        @JvmStatic
        fun goToMain(activity: SplashActivity) {
            if (!activity.isFinishing && activity.readyToProceed) {
                // Cancels the timer so it cannot start MainActivity a second time.
                activity.loadJob?.cancel()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }

        @JvmStatic
        fun fetchAdConfig(activity: SplashActivity): AdConfig? {
            return try {
                val client = OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build()
                val request = Request.Builder()
                    .url(System.getProperty("api.base", "http://203.0.113.10") + "/index.php/Home/Index/getApi?appid=qm&version=1.0.1")
                    .get()
                    .build()
                // execute blocks the calling thread, so this must run off the main thread, as it
                // does from initViews; an empty or missing body returns null.
                val bodyStr = client.newCall(request).execute().body?.string()
                if (bodyStr.isNullOrEmpty()) return null
                val config = AdConfig()
                // getInt throws on a missing or non-numeric key. The catch then returns null too.
                with(JSONObject(bodyStr)) {
                    config.adShow = getInt("show_ad")
                    config.adVideo = getInt("ad_video")
                    config.adBanner = getInt("ad_banner")
                    config.adInterstitial = getInt("ad_interstitial")
                    config.adNative = getInt("ad_native")
                    config.intervalVideo = getInt("interval_video")
                    config.intervalBanner = getInt("interval_banner")
                    config.intervalInter = getInt("interval_interstitial")
                    config.intervalNative = getInt("interval_native")
                }
                config
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onBackPressed() {
        // Skips super and always finishes, leaving without opening MainActivity.
        BackPressHandler.handle()
        finish()
    }
}
