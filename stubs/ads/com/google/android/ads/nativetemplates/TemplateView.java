// Stand-in for the native templates of the Google Mobile Ads SDK (no registry serves them).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows a native ad as a plain labelled box once one is set. */
public class TemplateView extends FrameLayout {
    /** The native ad shown, null until setNativeAd. */
    public g.d.b.c.a.k.b g_3;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle style) {
    }

    public void setNativeAd(g.d.b.c.a.k.b ad) {
        g_3 = ad;
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setTextColor(Color.rgb(33, 33, 33));
        label.setBackgroundColor(Color.rgb(255, 243, 196));
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 48, 0, 48);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
