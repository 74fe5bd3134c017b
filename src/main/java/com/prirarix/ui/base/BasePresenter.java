package com.prirarix.ui.base;

/**
 * Holds the attached view; subscribers check isViewAttached() before touching it.
 */
public class BasePresenter<V> {
    private V view;

    /**
     * A second attach replaces the previous view without any notice.
     */
    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
