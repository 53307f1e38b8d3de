/*
 * Handles a click on a list item by reading the view holder's current adapter position and, for
 * kind 1, passing the adapter, clicked view and that position to the adapter's item click
 * listener. Kind 0 runs the same position and null checks without forwarding anything, and any
 * other kind throws.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BaseAdapterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 makes every click throw a
     * NullPointerException.
     */
    public final int kind;
    /**
     * Cast to BaseQuickAdapter in onClick, as viewHolder is cast to BaseViewHolder, so both must
     * have those types.
     */
    public final Object adapter;
    public final Object viewHolder;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder)viewHolder;

                // A position of -1 means the holder has no current adapter position, for example
                // after removal, so the click is ignored.
                if (baseViewHolder.getAdapterPosition() != -1) {
                    BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;

                    Objects.requireNonNull(baseQuickAdapter);
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    Intrinsics.checkNotNullParameter(view, "v");
                }
                break;
            case 1:
                BaseViewHolder baseViewHolder_ = (BaseViewHolder)viewHolder;

                // Read once, so the position checked against -1 is the same one passed to the
                // listener.
                int position = baseViewHolder_.getAdapterPosition();
                if (position != -1) {
                    BaseQuickAdapter baseQuickAdapter_ = (BaseQuickAdapter) adapter;

                    Objects.requireNonNull(baseQuickAdapter_);
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    Intrinsics.checkNotNullParameter(view, "v");

                    // Forward the click to the adapter's listener, if one is set
                    OnItemClickListener clickListener = baseQuickAdapter_.getOnItemClickListener();
                    if (clickListener != null) {
                        clickListener.onItemClick(baseQuickAdapter_, view, position);
                    }
                }
                break;
            default:
                // Throwing null raises a NullPointerException.
                throw null;
        }
    }

    public BaseAdapterClickListener(final int kind, final Object adapter, final Object viewHolder) {
        this.kind = kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
