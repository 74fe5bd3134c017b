/*
 * Draws the list divider only at the position equal to the activity's mDishCount and adds a 10 dp
 * gap below the item just before it. Both read mDishCount live, so a changed count takes effect on
 * the next layout.
 */
package com.prirarix.ui.party;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.widget.DividerDecoration;

class DishesListItemDecoration extends DividerDecoration {
  final DishesListActivity activity;
  DishesListItemDecoration(DishesListActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected boolean shouldDecorate(int position) {
    return position == activity.mDishCount;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // With mDishCount 5, the item at adapter position 4 gets the gap.
    if (parent.getChildAdapterPosition(view) == activity.mDishCount - 1) {
      outRect.bottom = ToastUtil.dpToPx(10);
    }
  }
}
