// Stand-in for the Google Mobile Ads SDK (no registry serves it): no network, answers on the main looper.
package com.google.android.gms.ads;

import g.d.b.c.e.a.yn2;

public final class AdRequest {
    private final yn2 info = new yn2();

    /** The request as the loaders take it. */
    public yn2 zzds() {
        return info;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
