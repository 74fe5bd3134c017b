/*
 * After a Void request completes, it uses reflection to set one int field, chosen by name, on the
 * current session profile's user. It then saves the profile and posts a UserProfileHolder event.
 */
package com.prirarix.ui.user;

import com.prirarix.data.UserSession;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.UserProfile;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

class UserFieldUpdater implements Observer<Void> {

    final UserInfoEditPresenter presenter;
    final String fieldName;
    final int fieldValue;

    UserFieldUpdater(UserInfoEditPresenter presenter, String fieldName, int fieldValue) {
        this.presenter = presenter;
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }

    @Override public void onCompleted() {
        UserProfile profile = UserSession.getInstance().getProfile();
        try {
            // getField finds only public fields, inherited ones included, and the name must match
            // exactly, case included, for example TicketCount.
            Field field = profile.user.getClass().getField(fieldName);
            // setInt writes an int field and also widens into long, float or double fields; a
            // field of any other type throws.
            field.setInt(profile.user, fieldValue);
            UserSession.getInstance().setProfile(profile);
            EventBus.getDefault().post(new UserProfileHolder(profile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override public void onError(Throwable e) { }
    @Override public void onNext(Void aVoid) { }
}
