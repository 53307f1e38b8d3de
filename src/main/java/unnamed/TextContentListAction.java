package unnamed;

import com.welvono.hari.TextContentListActivity;

import h.l;
import h.r.b.f_2;

public final class TextContentListAction extends f_2 implements h.r.a.a {
    public final int kind;
    public final Object activity;

    @Override
    public final Object a() {
        // Kinds 0 and 1 behave the same: both call updateListWithAd and return l.a. Any other kind
        // throws a NullPointerException.
        switch (this.kind) {
            case 0:
                TextContentListActivity.updateListWithAd((TextContentListActivity) activity);
                return l.a;
            case 1:
                TextContentListActivity.updateListWithAd((TextContentListActivity) activity);
                return l.a;
            default:
                throw null;
        }
    }

    public TextContentListAction(final int kind, final Object activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }
}
