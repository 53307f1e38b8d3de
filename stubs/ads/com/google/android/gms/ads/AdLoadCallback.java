// Stand-in for the Google Mobile Ads SDK (no registry serves it): no network, answers on the main looper.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public abstract void onAdLoaded(AdT ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
