/*
 * Reserves height pixels below each row that shouldDecorate accepts, and paints a divider-colored
 * bar in that space between the parent's left and right padding. Subclasses choose the rows by
 * overriding shouldDecorate. getItemOffsets and onDraw both ask it with the adapter position, so
 * the space and the bar stay in step.
 */
package com.prirarix.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirarix.R;

/**
 * Draws a divider below each row that shouldDecorate accepts.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public DividerDecoration(Context context) {
        // The default divider is a 1 pixel line.
        this(context, 1);
    }

    public DividerDecoration(Context context, int height) {
        this.height = height;
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    protected boolean shouldDecorate(int position) {
        // Accepting every position decorates all rows, including the last.
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition can give NO_POSITION (-1) for a row that is being removed, and
        // shouldDecorate receives it as is.
        if (shouldDecorate(parent.getChildAdapterPosition(view))) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (shouldDecorate(parent.getChildAdapterPosition(child))) {
                // onDraw paints beneath the rows, in the gap made by getItemOffsets. For example,
                // a child ending at 120 with height 2 gets a bar from 120 to 122.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, paint);
            }
        }
    }
}
