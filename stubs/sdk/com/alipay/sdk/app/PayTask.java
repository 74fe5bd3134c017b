// Stand-in for the Alipay SDK's PayTask (billing; not used here). pay answers unpaid: the user
// cancelled (status 6001). Only a test's own call to setPaid(true) makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
  private static boolean paid;

  public PayTask(Activity activity) {
  }

  /** For tests only: whether pay answers paid. */
  public static void setPaid(boolean answerPaid) {
    paid = answerPaid;
  }

  /** Blocks like the real call; returns the result string in resultStatus={};memo={};result={} form. */
  public String pay(String orderInfo, boolean showLoading) {
    if (paid) {
      return "resultStatus={9000};memo={};result={" + orderInfo + "}";
    }
    return "resultStatus={6001};memo={user cancelled};result={}";
  }
}
