package app;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.welvono.hari.ScreenAdLoads;

/**
 * The full-screen callback of the app-open ad: once it is dismissed or can't show, it is dropped
 * and the next one is loaded.
 */
public final class AdShowCallback extends FullScreenContentCallback {
    private final ScreenAdLoads screenAdLoads;

    public AdShowCallback(ScreenAdLoads screenAdLoads) {
        this.screenAdLoads = screenAdLoads;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadNext();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        loadNext();
    }

    private void loadNext() {
        screenAdLoads.appOpenAd = null;
        screenAdLoads.loadAd(screenAdLoads.currentActivity, screenAdLoads.adCallback);
    }
}
