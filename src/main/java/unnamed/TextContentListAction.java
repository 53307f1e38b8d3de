/*
 * Wraps a TextContentListActivity in a no-argument Kotlin function that, for kind 0 or 1, calls
 * updateListWithAd on that activity and returns Unit.
 */
package unnamed;

import com.welvono.hari.TextContentListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextContentListAction extends Lambda implements Function0 {
    public final int kind;
    /**
     * Must be a TextContentListActivity, since invoke casts it before the call.
     */
    public final Object activity;

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 behave the same: both call updateListWithAd and return Unit.INSTANCE. Any other kind
        // throws a NullPointerException.
        switch (this.kind) {
            case 0:
                TextContentListActivity.updateListWithAd((TextContentListActivity) activity);
                return Unit.INSTANCE;
            case 1:
                TextContentListActivity.updateListWithAd((TextContentListActivity) activity);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public TextContentListAction(final int kind, final Object activity) {
        // The argument 0 is the lambda's arity, matching Function0's argument-free invoke.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }
}
