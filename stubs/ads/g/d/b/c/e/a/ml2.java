// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

public final class ml2 {
    public static final ml2 a = new ml2();
    public final bl2 c = new bl2();
}
