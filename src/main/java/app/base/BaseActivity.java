package app.base;

import android.os.Bundle;
import android.view.View;

import f.b.c.a;
import f.b.c.k;
import f.b.c.w;

public abstract class BaseActivity extends k {
    public abstract void initViews();

    public abstract View createContentView();

    /**
     * The title is set before the content view. initViews runs last so the views it touches
     * already exist. No title is set when t() returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a t = t();
        if (t != null) {
            String toolbarTitle = this.getToolbarTitle();
            ((w)t).g_3.setTitle(toolbarTitle);
        }
        setContentView(this.createContentView());
        this.initViews();
    }

    /**
     * The default title is empty. Subclasses override it to supply one.
     */
    public String getToolbarTitle() {
        return "";
    }


}
