/*
 * Binds a list that mixes category rows with native ad rows. The constructor maps item type 1 to
 * the category layout and type 2 to the ad layout, and the base adapter calls convert to fill each
 * bound row. Every ad row uses the one ad cached in nativeAd.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mood.qutoeshello.R;

import app.AdManager;

import app.data.TextCategory;

import java.util.List;

public final class TextCategoryAdapter extends BaseMultiItemQuickAdapter<TextCategory, BaseViewHolder> {
    public g.d.b.c.a.k.b nativeAd;

    @Override
    public void convert(BaseViewHolder holder, TextCategory item) {
        switch (item.itemType) {
            case 1:
                holder.setText(R.id.tvCategory, item.categoryName);
                break;
            case 2:
                TemplateView templateView = holder.getView(R.id.nativeAdLayout);
                // When nothing is cached, the ad is fetched from AdManager; if that also gives
                // null, the row stays unfilled and a later bind tries again. With an ad already
                // cached, the view is filled only while its g_3 field is null.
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


    public TextCategoryAdapter(List<TextCategory> data) {
        super(data);
        addItemType(1, R.layout.category_item_layout);
        addItemType(2, R.layout.ad_item_layout);
    }
}
