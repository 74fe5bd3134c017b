/*
 * Wraps the Alipay PayTask as an Rx Func1. The order string arriving on the stream goes to pay,
 * which blocks until the payment ends, and the SDK's result string flows on downstream.
 */
package com.prirarix.ui.party;

import com.alipay.sdk.app.PayTask;

import rx.functions.Func1;

class AlipayPayFunc implements Func1 {

    final PayActivity activity;

    AlipayPayFunc(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return payOrder((String) o);
    }

    public String payOrder(String orderInfo) {
        return new PayTask(activity).pay(orderInfo, true);
    }
}
