// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

/** The orientation that an app-open ad is asked in. */
public final class vk2 {
    public final int orientation;

    public vk2(int orientation) {
        this.orientation = orientation;
    }
}
