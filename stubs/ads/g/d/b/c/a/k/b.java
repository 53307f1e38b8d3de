// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.a.k;

/** A native ad; a() destroys it. */
public class b {
    public boolean destroyed;

    public void a() {
        destroyed = true;
    }
}
