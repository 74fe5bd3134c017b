package com.prirarix.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the inputted border while the field holds text, the plain one when it is empty.
 */
class BorderTextWatcher implements TextWatcher {
  final InputableBorderEditText editText;

  BorderTextWatcher(InputableBorderEditText editText) {
    this.editText = editText;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // backgrounds[0] is the empty look and [1] the inputted one, so the array needs both.
    editText.setBackgroundDrawable(editText.backgrounds[s.length() > 0 ? 1 : 0]);
  }
}
