/*
 * Holds the process-wide Application. onCreate stores the static instance and builds the
 * dependency graph, which other code reaches through getInstance() and getAppComponent(). Both
 * return null until onCreate has run, so static initialisers that call getInstance(), such as the
 * one in AppConstants, must not run before then. The Qiniu upload manager is built on first
 * request and reused after that.
 */
package com.prirarix;

import android.app.Application;

import com.prirarix.data.api.ApiService;
import com.prirarix.di.component.AppComponent;
import com.prirarix.di.component.DaggerAppComponent;
import com.prirarix.di2.AppModule;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

public class FqApplication extends Application {

    private static FqApplication instance;

    private AppComponent appComponent;
    private UploadManager uploadManager;

    public static FqApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so anything created during the build can already
        // reach getInstance().
        instance = this;
        appComponent = DaggerAppComponent.builder().applicationModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** 七牛上传，上传地址与接口地址同一设置（ApiService.ApiFactory.baseUrl()） */
    public synchronized UploadManager getUploadManager() {
        // The method is synchronized and checks for null, so concurrent first callers still share
        // one manager.
        if (uploadManager == null) {
            // resolve("/") keeps the scheme and host of the API base url and replaces its path
            // with the root, so uploads go to the server root rather than to the API path.
            ServiceAddress up = new ServiceAddress(URI.create(ApiService.ApiFactory.baseUrl()).resolve("/").toString());
            // The same address is passed for both addresses the zone takes.
            uploadManager = new UploadManager(new Configuration.Builder().zone(new Zone(up, up)).build());
        }
        return uploadManager;
    }
}
