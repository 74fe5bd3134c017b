/*
 * Converts each Long to an Integer through its decimal string. A value outside the int range makes
 * parseInt throw NumberFormatException.
 */
package com.prirarix.ui.login;

import rx.functions.Func1;

class LongToIntFunc implements Func1 {
  final RegisterActivity activity;

  LongToIntFunc(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object o) {
    return toInt((Long) o);
  }

  public Integer toInt(Long count) {
    return Integer.parseInt(count.toString());
  }
}
