/*
 * Once the nickname save from UserInfoEditPresenter.saveNickName completes, writes the new
 * nickname into the session profile, stores the profile back and posts it on the default EventBus.
 */
package com.prirarix.ui.user;

import com.prirarix.data.UserSession;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.UserProfile;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

class NickNameSaveSubscriber implements Observer<Void> {
  final UserInfoEditPresenter presenter;
  final String nickName;

  NickNameSaveSubscriber(UserInfoEditPresenter presenter, String nickName) {
    this.presenter = presenter;
    this.nickName = nickName;
  }

  @Override
  public void onCompleted() {
    // The profile is read when the save completes, not when it started.
    UserProfile userProfile = UserSession.getInstance().getProfile();
    userProfile.user.NickName = nickName;
    UserSession.getInstance().setProfile(userProfile);

    EventBus.getDefault().post(new UserProfileHolder(userProfile));
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onNext(Void aVoid) {

  }
}
