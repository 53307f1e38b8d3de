// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

/** The client factory that ml2.a holds. */
public final class bl2 {
}
