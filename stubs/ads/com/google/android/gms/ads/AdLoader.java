// Stand-in for the Google Mobile Ads SDK (no registry serves it): no network, answers on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

/** Loads one native ad: a blank one, handed to the callback on the main looper. */
public final class AdLoader {
    private final AdLoadCallback<g.d.b.c.a.k.b> callback;

    public AdLoader(Context context, String adUnitId, AdLoadCallback<g.d.b.c.a.k.b> callback) {
        this.callback = callback;
    }

    public void loadAd(AdRequest request) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new g.d.b.c.a.k.b());
            }
        });
    }
}
