/*
 * Binds application-wide objects for Dagger: the Application itself, the same instance as a
 * ForApplication Context, and, as Singleton-scoped values, a UMShareAPI and an ApiService.
 */
package com.prirarix.di2;

import android.app.Application;
import android.content.Context;

import com.prirarix.di.ForApplication;
import com.prirarix.data.api.ApiService;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides Application provideApplication() {
        return application;
    }

    @Provides @ForApplication Context provideAppContext() {
        return this.application;
    }
    
    /**
     * With Singleton scope the component calls this method once and reuses the result, while the
     * unscoped methods above are called on each request.
     */
    @Provides @Singleton UMShareAPI provideUMShareAPI() {
        return UMShareAPI.get(this.application);
    }

    @Provides @Singleton ApiService provideDataService() {
        return ApiService.ApiFactory.create();
    }
}
