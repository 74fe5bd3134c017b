/*
 * Updates the session profile's avatar after the save started by UserInfoEditPresenter.saveAvatar,
 * stores the profile back and posts it on the default EventBus.
 */
package com.prirarix.ui.user;

import com.prirarix.data.UserSession;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.UserProfile;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

class AvatarSaveSubscriber implements Observer<Void> {

  final UserInfoEditPresenter presenter;
  final String avatar;

  AvatarSaveSubscriber(UserInfoEditPresenter presenter, String avatar) {
    this.presenter = presenter;
    this.avatar = avatar;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }

  /**
   * The other field subscribers update on completion, but this one runs in onNext, so the update
   * happens once for each item the save emits.
   */
  @Override
  public void onNext(Void aVoid) {
    UserProfile userProfile = UserSession.getInstance().getProfile();
    userProfile.user.Avatar = avatar;
    UserSession.getInstance().setProfile(userProfile);
    EventBus.getDefault().post(new UserProfileHolder(userProfile));
  }
}
