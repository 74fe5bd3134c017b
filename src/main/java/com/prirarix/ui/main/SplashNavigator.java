/*
 * Timer callback for MainActivity: on its tick it opens HomeActivity when logged in, otherwise
 * LoginActivity, then finishes the splash so Back does not return to it.
 */
package com.prirarix.ui.main;

import android.content.Intent;

import com.prirarix.ui.login.LoginActivity;

class SplashNavigator implements rx.functions.Action1
{
    final MainActivity mActivity;
    final boolean mLoggedIn;

    SplashNavigator(MainActivity activity, boolean loggedIn)
    {
        mActivity = activity;
        mLoggedIn = loggedIn;
    }

    @Override
    public void call(Object tick)
    {
        // The tick is cast to Long but its value is not otherwise used.
        navigateNext((Long) tick);
    }

    public void navigateNext(Long tick)
    {
        if (mLoggedIn)
        {
            mActivity.startActivity(new Intent(mActivity, HomeActivity.class));
        }
        else
        {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
        }

        mActivity.finish();
    }
}
