/*
 * Splash screen: enables push messages and, for a logged-in user, starts loading the profile and
 * sets the push alias to the user id. It then shows the splash image, and after one second
 * SplashNavigator opens home or login.
 */
package com.prirarix.ui.main;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.UserToken;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BaseMvpActivity;
import com.umeng.message.PushAgent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class MainActivity extends BaseMvpActivity
{
    @Bind(R.id.splash_view)
    ImageView mImageView;

    @Inject
    DataManager mDataManager;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.splash_layout;
    }

    @Override
    protected void setComponent(ActivityComponent component)
    {
        component.inject(this);
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        PushAgent.getInstance(this).enable();

        // The value is captured once and handed to SplashNavigator, so navigation uses the login
        // state seen at startup.
        final boolean loggedIn = UserSession.getInstance().isLoggedIn();
        if (loggedIn)
        {
            UserToken token = UserSession.getInstance().getToken();
            // The profile load starts without waiting for it; onTerminateDetach drops the chain's
            // references once it ends.
            mDataManager.loadUserProfile(token).onTerminateDetach().subscribe();
            PushAgent.getInstance(this).setAlias(String.valueOf(token.UserId), "CFQ_UserId");
        }

        com.squareup.picasso.Picasso.with(this).load(R.drawable.ic_splash).fit().into(mImageView);
        Observable.timer(1L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SplashNavigator(this, loggedIn));
    }
}
