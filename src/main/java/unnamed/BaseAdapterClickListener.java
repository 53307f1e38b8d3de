package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.r.b.e_2;

import java.util.Objects;

/**
 * The kind set at construction picks the behaviour: 0 only checks the holder and view, while 1
 * also forwards the click.
 */
public final class BaseAdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object viewHolder;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder)viewHolder;

                // getAdapterPosition returns -1 when the holder has no current position, so such
                // clicks are dropped.
                if (baseViewHolder.getAdapterPosition() != -1) {
                    g.b.a.a.a.b baseQuickAdapter = (g.b.a.a.a.b) adapter;

                    Objects.requireNonNull(baseQuickAdapter);
                    e_2.b(view, "v");
                    e_2.f(view, "v");
                }
                break;
            case 1:
                BaseViewHolder baseViewHolder_ = (BaseViewHolder)viewHolder;

                // Read once so the listener gets the same position that passed the check.
                int position = baseViewHolder_.getAdapterPosition();
                if (position != -1) {
                    g.b.a.a.a.b baseQuickAdapter_ = (g.b.a.a.a.b) adapter;

                    Objects.requireNonNull(baseQuickAdapter_);
                    e_2.b(view, "v");
                    e_2.f(view, "v");

                    // Forward the click to the adapter's listener, if one is set
                    g.b.a.a.a.d.a clickListener = baseQuickAdapter_.g_3;
                    if (clickListener != null) {
                        clickListener.a(baseQuickAdapter_, view, position);
                    }
                }
                break;
            default:
                // throw null raises a NullPointerException for any kind other than 0 or 1.
                throw null;
        }
    }

    public BaseAdapterClickListener(final int kind, final Object adapter, final Object viewHolder) {
        this.kind = kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
