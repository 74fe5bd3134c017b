/*
 * Receives the outcome of an OAuth authorization started by LoginPresenter.authorize. On success
 * it reads uid and access_token from the returned map, maps the platform to a number, and starts a
 * login through subscribeLogin. A failure shows a toast, and a cancellation does nothing.
 */
package com.prirarix.ui.login;

import com.prirarix.geo.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdPartyAuthListener implements UMAuthListener {
  final LoginPresenter loginPresenter;

  ThirdPartyAuthListener(LoginPresenter loginPresenter) {
    this.loginPresenter = loginPresenter;
  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action,
      Map<String, String> data) {

    String openid = data.get("uid");
    String accessToken = data.get("access_token");

    // QQ maps to 1, WEIXIN to 2 and SINA to 3, and any other platform sends -1. The number is
    // passed as a string, so WEIXIN sends "2".
    int platformType = -1;
    if (platform == SHARE_MEDIA.QQ) {
      platformType = 1;
    } else if (platform == SHARE_MEDIA.WEIXIN) {
      platformType = 2;
    } else if (platform == SHARE_MEDIA.SINA) {
      platformType = 3;
    }

    loginPresenter.subscribeLogin(
        loginPresenter.dataManager.thirdPartyLogin(openid, String.valueOf(platformType), accessToken));
  }

  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
    ToastUtil.showToast("\u767b\u5f55\u6388\u6743\u5931\u8d25");
  }

  @Override
  public void onCancel(SHARE_MEDIA platform, int action) {

  }
}
