/*
 * Draws line_divider drawables over a partition list after its children are drawn, spanning the
 * width between the list's left and right padding.
 */
package com.prirarix.ui.party;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirarix.R;

/**
 * Draws a divider under every child. Children at position 0 or 1 also get one on their top edge.
 */
class PartitionDividerDecoration extends RecyclerView.ItemDecoration {
    final PartitionActivity activity;
    private Drawable divider;

    PartitionDividerDecoration(PartitionActivity activity) {
        this.activity = activity;
        // One drawable serves every line. Its bounds are reset before each draw, so setBounds must
        // stay ahead of draw.
        divider = activity.getResources().getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(child);
            // 位置 0、1 的条目顶部也画分割线
            if (position == 0
                    || position == 1) {
                int top = child.getTop();
                // Each line is as tall as the drawable's intrinsic height and starts at the
                // child's top edge, so it overlays the child instead of adding space.
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            // No offsets are reserved for this line, so it draws over whatever lies just below the
            // child, such as the top of the next child.
            int top = child.getBottom();
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
