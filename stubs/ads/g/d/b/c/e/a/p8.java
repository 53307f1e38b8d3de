// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** An interstitial ad; b loads it. */
public final class p8 extends InterstitialAd {
    public final em2 b = new em2();

    public p8(Context context, String adUnitId) {
    }
}
