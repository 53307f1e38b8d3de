// Stand-in for the Google Mobile Ads SDK (no registry serves it), under the minified name the code calls.
package g.d.b.c.e.a;

/** The mediation adapter factory; the stand-in mediates nothing. */
public final class ib {
}
