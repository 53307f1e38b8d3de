// Stand-in for the Google Mobile Ads SDK (no registry serves it): no network, answers on the main looper.
package com.google.android.gms.ads;

/** Told when a full-screen ad shows, is dismissed or can't show; each defaults to nothing. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
