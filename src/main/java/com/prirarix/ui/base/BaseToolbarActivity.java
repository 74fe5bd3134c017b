/*
 * Activity base whose screen layout sits inside a shared wrapper with a toolbar. The toolbar
 * becomes the support action bar once the views are bound.
 */
package com.prirarix.ui.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.Bind;

import com.prirarix.R;

/**
 * Puts the screen's layout below a toolbar that serves as the action bar.
 */
public abstract class BaseToolbarActivity extends BaseMvpActivity {
    /**
     * Filled by the generated binder during BaseMvpActivity.onCreate and cleared on destroy.
     */
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbar is set by the ButterKnife.bind call inside super.onCreate, so it is usable only
        // after that call returns.
        setSupportActionBar(mToolbar);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The wrapper becomes the content, and the screen's own layout is inflated into its
        // toolbar_content container. Subclass layouts get the toolbar without declaring it, and
        // BaseMvpActivity.onCreate calls this with getLayoutResId().
        super.setContentView(R.layout.activity_toolbar_layout);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.toolbar_content), true);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }
}
