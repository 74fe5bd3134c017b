/*
 * When a Void request completes, it writes the given rescuer list into the profile captured at
 * construction. It then stores that profile back in UserSession and posts a UserProfileHolder on
 * the default EventBus.
 */
package com.prirarix.ui.user;

import com.prirarix.data.UserSession;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.UserProfile;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

class RescuersUpdater implements Observer<Void> {

    final UserInfoEditPresenter presenter;
    final UserProfile profile;
    final List rescuers;

    RescuersUpdater(UserInfoEditPresenter presenter, UserProfile profile, List rescuers) {
        this.presenter = presenter;
        this.profile = profile;
        this.rescuers = rescuers;
    }

    @Override public void onCompleted() {
        profile.user.Rescuers = rescuers;
        // The session is updated before the event is posted, so subscribers that re-read the
        // session, such as UserTicketActivity.onEvent, already see the new profile.
        UserSession.getInstance().setProfile(profile);
        EventBus.getDefault().post(new UserProfileHolder(profile));
    }
    /**
     * Errors are swallowed: the profile stays unchanged and no event is posted.
     */
    @Override public void onError(Throwable e) {}
    @Override public void onNext(Void aVoid) {}
}
