package app;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the interstitial ads that the list screen loads, and shows them when a list is left.
 */
public final class InterstitialAdManager {
    private static final InterstitialAdManager instance = new InterstitialAdManager();

    public boolean isLoading;

    /** Loaded and not shown yet, oldest first. */
    public final List<InterstitialAd> interstitialAds = new ArrayList<>();

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    /**
     * Shows the oldest held ad and drops it; the callback runs when it is dismissed, or at once
     * when none is held.
     */
    public void showAd(Activity activity, final Function0<Unit> callback) {
        if (interstitialAds.isEmpty()) {
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        InterstitialAd ad = interstitialAds.remove(0);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        ad.show(activity);
    }
}
