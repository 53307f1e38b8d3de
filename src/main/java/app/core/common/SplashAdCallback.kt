package app.core.common

import com.welvono.hari.SplashActivity

/** Run by ScreenAdLoads once the splash's ad load is over, loaded or not: moves on to home. */
class SplashAdCallback(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.readyToProceed = true
        SplashActivity.goToMain(activity)
    }
}
