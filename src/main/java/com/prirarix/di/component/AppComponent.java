/*
 * Lists the application-wide objects that dependent components such as ActivityComponent may use;
 * AppModule supplies them, and @Singleton marks the component's scope so scoped bindings live once
 * per component.
 */
package com.prirarix.di.component;

import android.app.Application;
import android.content.Context;

import com.prirarix.data.DataManager;
import com.prirarix.data.api.ApiService;
import com.prirarix.di.ForApplication;
import com.prirarix.di2.AppModule;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

  @ForApplication Context getContext();  // 提供上下文

  Application getApplication();      // 提供Application

  UMShareAPI getUMShareApi(); //提供友盟分享sdk的api

  ApiService getApiService(); //提供接口api

  DataManager getDataManager();  //提供数据请求dataManager
}
