/*
 * A GradientDrawable filled with one color, whose setCornerRadius turns any radius into 0 unless
 * rounded has been set.
 */
package com.prirarix.ui.widget;

import android.graphics.drawable.GradientDrawable;

/**
 * Solid badge background; corners are rounded only after setRounded(true).
 */
public class RoundedBadgeDrawable extends GradientDrawable {
    private boolean rounded;

    public RoundedBadgeDrawable(int color) {
        setColor(color);
    }

    public void setRounded(boolean rounded) {
        // Affects only later setCornerRadius calls. A radius that is already applied stays as it
        // is.
        this.rounded = rounded;
    }

    @Override
    public void setCornerRadius(float radius) {
        // For example, a radius of 8 stays 8 when rounded and becomes 0 otherwise.
        super.setCornerRadius(rounded ? radius : 0);
    }
}
