// Stand-in for the native templates of the Google Mobile Ads SDK (no registry serves them).
package com.google.android.ads.nativetemplates;

/** The look of a TemplateView; the stand-in has one look only. */
public final class NativeTemplateStyle {
}
