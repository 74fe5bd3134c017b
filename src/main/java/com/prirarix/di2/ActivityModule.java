/*
 * Supplies the Activity passed to the constructor as the Context bound under the ForActivity
 * qualifier.
 */
package com.prirarix.di2;

import android.app.Activity;
import android.content.Context;

import com.prirarix.di.ForActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;
    
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ForActivity
    Context provideContext() {
        // The Activity itself is handed out, so injected code gets the Activity, not its
        // application context.
        return this.activity;
    }
}
