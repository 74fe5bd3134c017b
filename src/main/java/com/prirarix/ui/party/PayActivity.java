/*
 * Shows a payment screen for a title and fee passed in the starting intent. The user picks one of
 * two options whose checkboxes are kept mutually exclusive. The pay button runs the payment
 * function off the main thread and delivers its result to PayResultAction on the main thread.
 * payChoice, the index of the chosen option, links the click handlers to doPay.
 */
package com.prirarix.ui.party;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付界面
 */
public class PayActivity extends BaseToolbarActivity {
    private static final String PAY_TITLE_KEY = "pay_title";
    private static final String PAY_FEE_KEY = "pay_fee";
    private static final String TOP_UP_KEY = "top_up";

    @Bind(R.id.pay_title) TextView mPayTitle;
    @Bind(R.id.pay_fee) TextView mPayFee;
    @Bind(R.id.pay_fee_text) TextView mPayFeeText;

    @Bind({R.id.pay_choice_aplipay, R.id.pay_choice_wepay})
    List<CheckBox> mCheckBoxes;

    private int payChoice;

    /**
     * Launched with startActivityForResult, so any result set here goes back to cxt under
     * requestCode.
     */
    public static void start(Activity cxt, int requestCode, String payTitle, double payfee) {
        Intent intent = new Intent(cxt, PayActivity.class);
        intent.putExtra(PAY_TITLE_KEY, payTitle);
        intent.putExtra(PAY_FEE_KEY, payfee);
        cxt.startActivityForResult(intent, requestCode);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_pay_layout;
    }

    @Override protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(PAY_TITLE_KEY);
        // A missing fee extra reads as 0. The fee appears twice, once as a bare number and once
        // with a currency sign, so 25.5 shows as 25.5 and ￥25.5.
        double fee = getIntent().getDoubleExtra(PAY_FEE_KEY, 0);
        setTitle(title);
        mPayTitle.setText(title);
        mPayFee.setText(String.valueOf(fee));
        mPayFeeText.setText(String.format("￥%s", fee));
        //默认支付宝支付
        payChoice = 0;
        mCheckBoxes.get(0).setChecked(true);
    }

    /**
     * Each choice handler sets both boxes so exactly one stays checked, matching payChoice.
     */
    @OnClick(R.id.alipay_choice) void choiceAlipay() {
        payChoice = 0;
        mCheckBoxes.get(0).setChecked(true);
        mCheckBoxes.get(1).setChecked(false);
    }

    @OnClick(R.id.wepay_choice) void choiceWepay() {
        payChoice = 1;
        mCheckBoxes.get(0).setChecked(false);
        mCheckBoxes.get(1).setChecked(true);
    }

    @OnClick(R.id.pay_btn) void doPay() {
        switch (payChoice) {
            case 0:
                pay("");
                break;

            default:

                break;
        }
    }

    private void pay(String orderId) {
        // subscribeOn puts the emission and the map on an IO thread; observeOn moves delivery back
        // to the main thread.
        rx.Observable.just(orderId)
                .subscribeOn(Schedulers.io())
                .map(new AlipayPayFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayResultAction(this));
    }
}
