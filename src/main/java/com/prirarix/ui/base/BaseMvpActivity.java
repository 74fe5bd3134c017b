/*
 * Base activity. It builds its dependency component from the application one, lets subclasses
 * inject through setComponent, then sets the layout, binds views with ButterKnife and attaches the
 * presenter returned by getPresenter(). onDestroy undoes these steps in reverse order. A single
 * ProgressDialog is created on first use and reused after that.
 */
package com.prirarix.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.prirarix.FqApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.di.component.DaggerActivityComponent;
import com.prirarix.di2.ActivityModule;

/**
 * Builds the activity component, injects, sets the layout, binds views and attaches the presenter.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {
    private ActivityComponent component;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResId();

    /**
     * Empty hook; subclasses inject their fields here before super.onCreate runs.
     */
    protected void setComponent(ActivityComponent component) {
    }

    /**
     * Called in both onCreate and onDestroy, so it should return the same presenter each time.
     * Returning null skips both attach and detach.
     */
    protected BasePresenter getPresenter() {
        return null;
    }

    public ActivityComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built first: the pages that super.onCreate makes again after a recreation inject from it.
        component = DaggerActivityComponent.builder()
                .applicationComponent(FqApplication.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        setComponent(component);
        super.onCreate(savedInstanceState);
        // setContentView can be overridden, so BaseToolbarActivity wraps the layout here. Binding
        // must follow, because the views exist only after this call.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        if (getPresenter() != null) {
            // Attached after binding, so the presenter gets a view whose bound fields are already
            // set.
            getPresenter().attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (getPresenter() != null) {
            // Detached before views are unbound, so subscribers checking isViewAttached() stop
            // touching views that are about to become null.
            getPresenter().detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public void showProgress(CharSequence message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void showProgressById(int resId) {
        showProgress(getString(resId));
    }

    public void dismissProgress() {
        // Does nothing when no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
