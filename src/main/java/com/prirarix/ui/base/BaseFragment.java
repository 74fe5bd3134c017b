package com.prirarix.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Page of a toolbar activity; subclasses inject themselves through activity.getComponent().
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach and null before that; the host must be a BaseToolbarActivity or the cast
     * throws ClassCastException.
     */
    public BaseToolbarActivity activity;

    protected int getLayoutRes() {
        return 0;
    }

    protected int getTitleRes() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseToolbarActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 means no view, so nothing is inflated or bound.
        if (getLayoutRes() == 0) {
            return null;
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views bound with ButterKnife are nulled here, so they must not be touched after the view
        // is gone.
        ButterKnife.unbind(this);
    }

    /**
     * Called by the host when this page is shown.
     */
    public void configureToolbar(BaseToolbarActivity activity) {
        // A title of 0 clears the title to null instead of keeping the previous page's title.
        activity.setTitle(getTitleRes() == 0 ? null : activity.getString(getTitleRes()));
    }

    /**
     * Called by the host when this page is left.
     */
    public void cleanupToolbar(BaseToolbarActivity activity) {
    }
}
