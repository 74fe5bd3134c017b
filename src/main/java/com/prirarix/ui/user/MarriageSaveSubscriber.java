/*
 * Once the marriage save from UserInfoEditPresenter.saveMarriage completes, writes the marriage
 * code into the session profile, stores the profile back and posts it on the default EventBus. The
 * presenter's SaveErrorAction reports errors, so they get no handling here.
 */
package com.prirarix.ui.user;

import com.prirarix.data.UserSession;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.UserProfile;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

class MarriageSaveSubscriber implements Observer<Void> {

  final UserInfoEditPresenter presenter;
  final int marriage;

  MarriageSaveSubscriber(UserInfoEditPresenter presenter, int marriage) {
    this.presenter = presenter;
    this.marriage = marriage;
  }

  @Override
  public void onCompleted() {
    UserProfile userProfile = UserSession.getInstance().getProfile();
    userProfile.user.Marriage = marriage;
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
