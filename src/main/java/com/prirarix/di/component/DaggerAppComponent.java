/*
 * Builds the application-level graph from one AppModule: the builder must receive the module
 * before build(), the constructor wires five providers once, and each getter calls get() on its
 * provider. Three of the providers are scoped, so repeated getDataManager() calls on one component
 * return the same DataManager, built around the single scoped ApiService. DaggerActivityComponent
 * reads these getters through its builder's applicationComponent.
 */
package com.prirarix.di.component;

import dagger.internal.ScopedProvider;

import android.app.Application;
import android.content.Context;

import com.prirarix.data.DataManager;
import com.prirarix.data.DataManager_Factory;
import com.prirarix.data.api.ApiService;
import com.prirarix.di2.AppModule;
import com.prirarix.di2.AppModule_ProvideAppContextFactory;
import com.prirarix.di2.AppModule_ProvideApplicationFactory;
import com.prirarix.di2.AppModule_ProvideDataServiceFactory;
import com.prirarix.di2.AppModule_ProvideUMShareAPIFactory;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Provider;

/**
 * Application-wide graph; the share API, ApiService and DataManager are wrapped by ScopedProvider and the two
 * context providers are not.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<UMShareAPI> umShareApiProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<DataManager> dataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not scoped: every getContext() or getApplication() call runs the module's provide method
    // again.
    this.contextProvider = AppModule_ProvideAppContextFactory.create(builder.applicationModule);

    this.applicationProvider = AppModule_ProvideApplicationFactory.create(builder.applicationModule);

    // ScopedProvider keeps the first instance it gets, so the share API is created on first
    // request and then reused for this component's lifetime.
    this.umShareApiProvider =
        ScopedProvider.create(AppModule_ProvideUMShareAPIFactory.create(
            builder.applicationModule));

    this.apiServiceProvider =
       ScopedProvider.create(
            AppModule_ProvideDataServiceFactory.create(builder.applicationModule));

    // DataManager depends on apiServiceProvider, so it must be created after it.
    this.dataManagerProvider =
        ScopedProvider.create(
            DataManager_Factory.create(apiServiceProvider));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public UMShareAPI getUMShareApi() {
    return umShareApiProvider.get();
  }

  @Override
  public ApiService getApiService() {
    return apiServiceProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private AppModule applicationModule;

    private Builder() {
    }

    /**
     * Only the module is required; building twice from one builder gives two components, each with
     * its own scoped instances.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, while a module never set is reported by
     * build() as IllegalStateException.
     */
    public Builder applicationModule(AppModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
