package com.prirarix.ui.widget;

import android.content.Context;

/**
 * Divider of a given height in pixels between rows.
 */
public class DividerItemDecoration extends DividerDecoration {
    /**
     * Same as the base with an explicit height; every row is decorated.
     */
    public DividerItemDecoration(Context context, int height) {
        super(context, height);
    }
}
