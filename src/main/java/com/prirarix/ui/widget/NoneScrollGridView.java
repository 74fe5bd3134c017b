/*
 * Grid view that measures itself at the full height of all its rows instead of the height its
 * parent offers, so it never has to scroll its own content.
 */
package com.prirarix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoneScrollGridView extends GridView {

  public NoneScrollGridView(Context context) {
    super(context);
  }

  public NoneScrollGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NoneScrollGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measure with the largest possible height so every row is laid out
    int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 4, View.MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }
}
