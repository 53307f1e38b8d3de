/*
 * Binds a list that mixes text rows with native ad rows. The constructor maps item type 1 to the
 * content layout and type 2 to the ad layout, and the base adapter calls convert to fill each
 * bound row. All ad rows share the ad kept in nativeAd.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mood.qutoeshello.R;

import app.AdManager;
import app.data.TextContent;

import java.util.List;

public final class TextContentAdapter extends BaseMultiItemQuickAdapter<TextContent, BaseViewHolder> {
    public g.d.b.c.a.k.b nativeAd;

    @Override
    public void convert(BaseViewHolder holder, TextContent item) {
        switch (item.itemType) {
            case 1:
                holder.setText(R.id.tvContent, item.content);
                break;
            case 2:
                TemplateView templateView = holder.getView(R.id.nativeAdLayout);
                // When no ad is cached, one is requested from AdManager; a null answer leaves the
                // row unfilled and the request is repeated on the next bind. With an ad already
                // cached, the TemplateView is filled only while its g_3 field is null.
                if (nativeAd == null) {
                    nativeAd = AdManager.getInstance().getNativeAd();
                    if (nativeAd == null) {
                        return;
                    }
                } else if (templateView.g_3 != null) {
                    return;
                }
                templateView.setStyles(new NativeTemplateStyle());
                templateView.setNativeAd(nativeAd);
                break;
        }
    }

    public TextContentAdapter(List<TextContent> data) {
        super(data);
        addItemType(1, R.layout.content_item_layout);
        addItemType(2, R.layout.ad_item_layout);
    }
}
