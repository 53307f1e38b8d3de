// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

/** The ad size; A() is the size of a full-screen ad. */
public final class qk2 {
    public static qk2 A() {
        return new qk2();
    }
}
