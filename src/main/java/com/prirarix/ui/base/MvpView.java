package com.prirarix.ui.base;

/**
 * Marker for views a presenter drives.
 */
public interface MvpView {
}
