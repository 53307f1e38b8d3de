// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

import android.content.Context;

/** Builds the ad manager (em2) that loads an app-open ad. */
public final class gl2 {
    public gl2(bl2 clientFactory, Context context, qk2 size, String adUnitId, ib adapterFactory) {
    }

    public Object b(Context context, boolean remote) {
        return new em2();
    }
}
