/*
 * Spaces out the items of a party detail list and draws a dashed horizontal line in the gap under
 * each item except the adapter's last. getItemOffsets reserves the gap and onDrawOver draws into
 * it. Both use itemSpacing, so changing that value moves the gap and the line together.
 */
package com.prirarix.ui.party;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirarix.R;
import com.prirarix.geo.ToastUtil;

class DashedDividerDecoration extends RecyclerView.ItemDecoration {
    final PartyDetailActivity activity;

    final int itemSpacing = ToastUtil.dpToPx(14);
    final int horizontalInset = ToastUtil.dpToPx(10);
    Paint paint = new Paint();

    DashedDividerDecoration(PartyDetailActivity activity) {
        this.activity = activity;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(activity.getResources().getColor(R.color.borderLight));
        // Dashes are 10px long with 8px gaps, and the pattern starts at phase 0.
        DashPathEffect effect = new DashPathEffect(new float [] {10,8},0);
        paint.setPathEffect(effect);
        paint.setStrokeWidth(5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets no top offset. Every other item gets 14dp above and each item 14dp
        // below, so the gap between two items is 28dp.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = itemSpacing;
        }
        outRect.bottom = itemSpacing;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();

        final int leftX = horizontalInset;
        final int rightX = parent.getWidth() - horizontalInset;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // The line sits itemSpacing below the child's bottom, which is the lower end of that
            // child's bottom offset. Where 14dp is 42px, a child ending at y 300 gets its line at
            // y 342.
            final int dashY = itemSpacing + child.getBottom();

            // With 5 items, positions 0 to 3 get a line and position 4 does not.
            if (parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1) {
                Path path = new Path();
                path.moveTo(leftX,dashY);
                path.lineTo(rightX,dashY);
                c.drawPath(path,paint);
            }
        }
    }
}
