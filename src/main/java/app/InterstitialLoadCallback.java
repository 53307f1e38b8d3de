package app;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of an interstitial load: a loaded ad is kept by the manager; either way the manager is
 * no longer loading and the callback, when there is one, runs.
 */
public final class InterstitialLoadCallback extends AdLoadCallback<InterstitialAd> {
    private final InterstitialAdManager manager;
    private final Function0<Unit> callback;

    public InterstitialLoadCallback(InterstitialAdManager manager, Function0<Unit> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        manager.interstitialAds.add(ad);
        loadEnded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loadEnded();
    }

    private void loadEnded() {
        manager.isLoading = false;
        if (callback != null) {
            callback.invoke();
        }
    }
}
