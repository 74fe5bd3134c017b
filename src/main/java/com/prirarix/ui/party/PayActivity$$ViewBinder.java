/*
 * Binds PayActivity's views after the base toolbar binder: three text fields, click listeners on
 * the two option rows and on the pay button, and the two checkboxes as an ordered list.
 * findRequiredView fails at once when an id is missing from the layout.
 */
package com.prirarix.ui.party;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class PayActivity$$ViewBinder<T extends PayActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pay_title, "field 'mPayTitle'");
    target.mPayTitle = finder.castView(view, R.id.pay_title, "field 'mPayTitle'");
    view = finder.findRequiredView(source, R.id.pay_fee, "field 'mPayFee'");
    target.mPayFee = finder.castView(view, R.id.pay_fee, "field 'mPayFee'");
    view = finder.findRequiredView(source, R.id.pay_fee_text, "field 'mPayFeeText'");
    target.mPayFeeText = finder.castView(view, R.id.pay_fee_text, "field 'mPayFeeText'");
    view = finder.findRequiredView(source, R.id.alipay_choice, "method 'choiceAlipay'");
    view.setOnClickListener(new PayAlipayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wepay_choice, "method 'choiceWepay'");
    view.setOnClickListener(new PayWechatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pay_btn, "method 'doPay'");
    view.setOnClickListener(new PayButtonClickListener(this, target));
    // List order matters: index 0 is the pay_choice_aplipay box and index 1 is the
    // pay_choice_wepay box, which is how payChoice values 0 and 1 map to boxes.
    target.mCheckBoxes = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.pay_choice_aplipay, "field 'mCheckBoxes'"), 
        finder.<CheckBox>findRequiredView(source, R.id.pay_choice_wepay, "field 'mCheckBoxes'"));
  }

  /**
   * Clears only the field references; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPayTitle = null;
    target.mPayFee = null;
    target.mPayFeeText = null;
    target.mCheckBoxes = null;

  }
}
