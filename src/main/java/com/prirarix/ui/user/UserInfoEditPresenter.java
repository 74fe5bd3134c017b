/*
 * Saves single fields of the signed-in user's profile. Each save method builds a parameter map.
 * saveUserInfo adds the user id and returns the repository's update with progress, completion and
 * error hooks attached. The method then subscribes a per-field observer that updates the session
 * profile. The hooks reach the view through this presenter and touch it only while a view is
 * attached.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.Rescuer;
import com.prirarix.data.model.UserProfile;
import com.prirarix.data.model.UserToken;
import com.prirarix.ui.base.BaseMvpActivity;
import com.prirarix.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UserInfoEditPresenter<T extends BaseMvpActivity> extends BasePresenter<T> {

  @Inject
  DataManager userRepository;

  @Inject
  public UserInfoEditPresenter() {

  }

  /**
   * Needs a session token, since its UserId is read without a check, and it adds UserId to the
   * caller's map in place. The completion and error hooks come after observeOn, so they run on the
   * Android main thread; the subscribe hook runs when subscribe is called. HideLoadingAction is
   * tied only to completion, so on failure SaveErrorAction closes the progress itself.
   */
  private Observable<Void> saveUserInfo(final Map<String, Object> params) {
    UserToken userToken = UserSession.getInstance().getToken();
    params.put("UserId", userToken.UserId);
    return userRepository.updateUserInfo(userToken, params)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new ShowSaveAction(this))
        .doOnCompleted(new HideLoadingAction(this))
        .doOnError(new SaveErrorAction(this));
  }

  public void saveAge(int age) {
    Map<String, Object> params = new HashMap<>();
    // Numbers go to the server as strings, e.g. age 25 is sent as "25".
    params.put("Age", String.valueOf(age));

    saveUserInfo(params)
        .subscribe(new AgeSaveSubscriber(this, age));
  }

  public void saveNickName(final String nickName) {
    final Map<String, Object> params = new HashMap<>();
    params.put("NickName", nickName);

    saveUserInfo(params)
        .subscribe(new NickNameSaveSubscriber(this, nickName));
  }

  public void saveGender(final int gender) {
    final Map<String, Object> params = new HashMap<>();
    params.put("Gender", String.valueOf(gender));

    saveUserInfo(params)
        .subscribe(new GenderSaveSubscriber(this, gender));
  }

  public void saveMarriage(final int marriage) {
    Map<String, Object> params = new HashMap<>();
    params.put("Marriage", String.valueOf(marriage));

    saveUserInfo(params)
        .subscribe(new MarriageSaveSubscriber(this, marriage));
  }

  /**
   * Generic form for any int field, with the key sent exactly as given, e.g. field "X" with value
   * 7 sends X="7".
   */
  public void saveField(final String field, final int value) {
    final Map<String, Object> params = new HashMap<>();
    params.put(field, String.valueOf(value));

    saveUserInfo(params)
        .subscribe(new UserFieldUpdater(this, field, value));
  }

  /**
   * Sends the whole rescuer list with the new one appended, not just the addition. The list is a
   * copy, so the add leaves the profile's own list untouched, and a missing list starts empty.
   */
  public void addRescuer(final Rescuer rescuer) {
    final UserProfile userProfile = UserSession.getInstance().getProfile();
    final List<Rescuer> rescuers;
    if (userProfile.user.Rescuers == null) {
      rescuers = new ArrayList<>();
    } else {
      rescuers = new ArrayList<>(userProfile.user.Rescuers);
    }
    rescuers.add(rescuer);

    Map<String, Object> params = new HashMap<>();
    params.put("Rescuers", rescuers);

    saveUserInfo(params)
        .subscribe(new RescuersUpdater(this, userProfile, rescuers));
  }

  /**
   * The avatar is sent as the string given, with no conversion.
   */
  public void saveAvatar(final String avatar) {
    Map<String, Object> params = new HashMap<>();
    params.put("Avatar", avatar);

    saveUserInfo(params)
        .subscribe(new AvatarSaveSubscriber(this, avatar));
  }
}
