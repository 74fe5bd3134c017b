package com.prirarix.di2;

import static org.junit.Assert.*;

import android.content.Intent;
import com.prirarix.data.model.AuthType;
import com.prirarix.ui.login.*;
import com.prirarix.ui.main.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseSmokeTmpTest {
  @org.junit.Before public void fixApi() throws Exception {
    final com.prirarix.FqApplication app = com.prirarix.FqApplication.getInstance();
    com.prirarix.di2.AppModule m = new com.prirarix.di2.AppModule(app) {
      @Override com.prirarix.data.api.ApiService provideDataService() {
        okhttp3.OkHttpClient c = new okhttp3.OkHttpClient.Builder().connectionSpecs(java.util.Collections.singletonList(okhttp3.ConnectionSpec.CLEARTEXT)).build();
        return new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:1/").client(c)
          .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
          .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()).build().create(com.prirarix.data.api.ApiService.class);
      }
    };
    java.lang.reflect.Field f = com.prirarix.FqApplication.class.getDeclaredField("appComponent");
    f.setAccessible(true);
    f.set(app, com.prirarix.di.component.DaggerAppComponent.builder().applicationModule(m).build());
  }
  @Test public void login() {
    LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertNotNull(a.getToolbar());
    assertEquals("登录", a.getSupportActionBar().getTitle());
  }
  @Test public void register() {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("phone", "13800000000").putExtra("auth_type", AuthType.FORGET_PASSWORD);
    RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, i).setup().get();
    assertNotNull(a.getToolbar());
    android.widget.TextView b = (android.widget.TextView) a.findViewById(com.prirarix.R.id.register_get_code_btn);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertFalse(b.isEnabled()); assertEquals("59s", b.getText().toString());
    org.robolectric.shadows.ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.SECONDS);
    assertTrue(b.isEnabled());
  }
  @Test public void auth() {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), AccountAuthActivity.class).putExtra("auth_type", AuthType.FORGET_PASSWORD);
    Robolectric.buildActivity(AccountAuthActivity.class, i).setup().get();
  }
  @Test public void splash() {
    Robolectric.buildActivity(MainActivity.class).setup().get();
  }
  @Test public void home() {
    com.prirarix.data.UserSession.getInstance().setToken(new com.prirarix.data.model.UserToken(1, "t"));
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
    assertEquals(null, a.getSupportActionBar().getTitle());
    a.findViewById(com.prirarix.R.id.home_tab_user).performClick();
    a.findViewById(com.prirarix.R.id.home_tab_money).performClick();
    assertEquals("钱包", a.getSupportActionBar().getTitle());
    a.findViewById(com.prirarix.R.id.home_tab_map).performClick();
  }
  @Test public void around() {
    com.prirarix.data.UserSession.getInstance().setToken(new com.prirarix.data.model.UserToken(1, "t"));
    Intent i = new Intent(RuntimeEnvironment.getApplication(), AroundPartyActivity.class).putExtra("center", new com.amap.api.maps2d.model.LatLng(30, 120));
    Robolectric.buildActivity(AroundPartyActivity.class, i).setup().get();
  }
}
