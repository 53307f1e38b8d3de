// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

/** Carries an app-open ad's load callback to em2. */
public final class mg2 {
    public final g.d.b.c.a.b.a.a_2 callback;

    public mg2(g.d.b.c.a.b.a.a_2 callback, String adUnitId) {
        this.callback = callback;
    }
}
