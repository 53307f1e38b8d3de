// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.a.f;

import android.util.Log;

public final class a {
    /** Fails with the message when the value is null. */
    public static void m(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void g3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
