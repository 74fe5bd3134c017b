/*
 * Decorates the dish list of the share partition screen. onDrawOver lays divider drawables over
 * the children, and getItemOffsets reserves the only extra space. One drawable is shared by every
 * line, and its bounds are reset before each draw.
 */
package com.prirarix.ui.party;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirarix.R;
import com.prirarix.geo.ToastUtil;

/**
 * Draws dividers like the partition screen, and adds spacing after the items at position 0 and 4.
 */
class ShareDividerDecoration extends RecyclerView.ItemDecoration {
    final PartitionForShareActivity activity;
    private Drawable divider;

    ShareDividerDecoration(PartitionForShareActivity activity) {
        this.activity = activity;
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
            // 位置 0、1、5 的条目顶部也画分割线
            if (position == 0
                    || position == 1
                    || position == 5) {
                // Positions 1 and 5 follow the 10dp gaps under positions 0 and 4, so their top
                // lines mark where the next block starts. Position 0 gets one at the very top.
                int top = child.getTop();
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            // The bottom line lies on the child's bottom edge. For positions 0 and 4 it therefore
            // sits at the top of the 10dp gap, and the rest of the gap stays blank.
            int top = child.getBottom();
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Items at position 0 and 4 get 10dp of extra space below them. All other items get no offset.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0
                || position == 4) {
            // The 10dp is converted on every call; on a screen with density 2 it becomes 20px.
            outRect.bottom = ToastUtil.dpToPx(10);
        }
    }
}
