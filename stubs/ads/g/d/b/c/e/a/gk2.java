// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

import com.google.android.gms.ads.AdLoadCallback;

/** Hands a loaded ad to its load callback. */
public final class gk2<AdT> {
    private final AdLoadCallback<AdT> callback;
    private final AdT ad;

    public gk2(AdLoadCallback<AdT> callback, AdT ad) {
        this.callback = callback;
        this.ad = ad;
    }

    void loaded() {
        callback.onAdLoaded(ad);
    }
}
