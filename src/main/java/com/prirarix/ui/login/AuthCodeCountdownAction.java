/*
 * Turns each countdown tick into the state of RegisterActivity's mGetAuthCode button. While
 * counting, the button is disabled and shows the remaining seconds; afterwards it is enabled again
 * with its normal label.
 */
package com.prirarix.ui.login;

import com.prirarix.R;

import rx.functions.Action1;

class AuthCodeCountdownAction implements Action1 {
  final RegisterActivity activity;

  AuthCodeCountdownAction(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    // The emitted value must be an Integer, or the cast throws ClassCastException.
    updateCountdown((Integer) o);
  }

  /**
   * 验证码倒计时UI更新
   * @param interval
   */
  public void updateCountdown(Integer interval) {
    // Ticks 0 to 59 show 59 minus the tick, so tick 0 reads "59s" and tick 59 reads "0s". Tick 60
    // or higher restores the button.
    if (interval < 60) {
      activity.mGetAuthCode.setEnabled(false);
      activity.mGetAuthCode.setText(
          String.format("%ss", 59 - interval));
    } else {
      activity.mGetAuthCode.setEnabled(true);
      activity.mGetAuthCode.setText(R.string.get_auth_code);
    }
  }
}
