// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

import android.content.Context;

public final class ok2 {
    /** The request as em2 takes it. */
    public static yn2 a(Context context, yn2 request) {
        return request;
    }
}
