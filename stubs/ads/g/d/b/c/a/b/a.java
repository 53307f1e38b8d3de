// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.a.b;

import android.app.Activity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

/** An app-open ad: a(callback) sets its full-screen callback, b(activity) shows it. */
public class a {
    private FullScreenContentCallback callback;

    public void a(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        StandIn.present(callback);
    }

    /** The load callback of an app-open ad. */
    public abstract static class a_2 extends AdLoadCallback<a> {
    }
}
