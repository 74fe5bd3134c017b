package com.prirarix.ui.party;

import android.app.Activity;
import android.text.TextUtils;

import com.prirarix.geo.ToastUtil;
import com.prirarix.thrid.PayResultParser;

import rx.functions.Action1;

/**
 * Receives the raw string returned by the Alipay pay call and shows a toast that matches its
 * status; a paid order returns RESULT_OK to the caller.
 */
class PayResultAction implements Action1 {

    final PayActivity activity;

    PayResultAction(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        showPayResult((String) o);
    }

    public void showPayResult(String code) {
        PayResultParser result = new PayResultParser(code);
        String resultInfo = result.getResultStatus();
        // Status "9000" shows success and "8000" shows a pending confirmation. Every other value,
        // including null, counts as failure.
        if (TextUtils.equals(resultInfo, "9000")) {
            ToastUtil.showToast("支付成功");
            activity.setResult(Activity.RESULT_OK);
        } else {
            if (TextUtils.equals(resultInfo, "8000")) {
                ToastUtil.showToast("支付结果确认中");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    }
}
