/*
 * Edit text with a rounded border background that switches between two drawables: the plain one
 * when unfocused, and the input one when focused with text. The corner radius comes from the
 * borderCornerRadius attribute, defaults to 0 px and is applied to both drawables. A
 * BorderTextWatcher with this view is added at construction.
 */
package com.prirarix.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.prirarix.R;

public class InputableBorderEditText extends AppCompatEditText {
  /**
   * Index 0 is the plain border and index 1 the border for entered text.
   */
  GradientDrawable[] backgrounds = new GradientDrawable[2];
  private int cornerRadius;

  public InputableBorderEditText(Context context) {
    this(context, null);
  }

  public InputableBorderEditText(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.editTextStyle);
  }

  public InputableBorderEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs,
        R.styleable.InputableBorderEditText, defStyleAttr, 0);
    if (a != null) {
      cornerRadius = a.getDimensionPixelSize(R.styleable.InputableBorderEditText_borderCornerRadius, 0);
      a.recycle();
    }
    initBorder();
  }

  private void initBorder() {
    Context context = getContext();
    // mutate gives this view its own drawable state, so setting the radius does not change other
    // users of the same resource.
    backgrounds[0] = (GradientDrawable) context.getResources()
        .getDrawable(R.drawable.round_border).mutate();
    backgrounds[1] = (GradientDrawable) context.getResources()
        .getDrawable(R.drawable.round_border_inputed).mutate();
    backgrounds[0].setCornerRadius(cornerRadius);
    backgrounds[1].setCornerRadius(cornerRadius);

    setBackgroundDrawable(backgrounds[0]);

    addTextChangedListener(new BorderTextWatcher(this));
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    if (!focused) {
      setBackgroundDrawable(backgrounds[0]);
    } else if (getText().length() > 0) {
      setBackgroundDrawable(backgrounds[1]);
    }
  }
}
