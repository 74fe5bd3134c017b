/*
 * Once the gender save from UserInfoEditPresenter.saveGender completes, writes the gender code
 * into the session profile, stores the profile back and posts it on the default EventBus. The
 * presenter's SaveErrorAction reports errors, so they get no handling here.
 */
package com.prirarix.ui.user;

import com.prirarix.data.UserSession;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.UserProfile;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

class GenderSaveSubscriber implements Observer<Void> {

  final UserInfoEditPresenter presenter;
  final int gender;

  GenderSaveSubscriber(UserInfoEditPresenter presenter, int gender) {

    this.presenter = presenter;
    this.gender = gender;
  }

  @Override
  public void onCompleted() {
    UserProfile userProfile = UserSession.getInstance().getProfile();
    userProfile.user.Gender = gender;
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
