package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public abstract void initViews();

    public abstract View createContentView();

    /**
     * The title is set before the content view. initViews runs last so the views it touches
     * already exist. No title is set when getSupportActionBar() returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getToolbarTitle());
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
