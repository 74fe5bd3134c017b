// Stand-in for the UMeng share SDK's UMShareAPI (not served by any Maven repository).
// No platform app is present, so an authorization answers cancelled, unless a test has handed it
// an account with setAccount: then it answers onComplete with that account's map.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
  /** The action code passed to the listener for an authorization. */
  public static final int ACTION_AUTH = 0;

  private static UMShareAPI instance;
  private static Map<String, String> account;

  private UMShareAPI() {
  }

  public static synchronized UMShareAPI get(Context context) {
    if (instance == null) {
      instance = new UMShareAPI();
    }
    return instance;
  }

  /** For tests: the account the next authorizations answer with (e.g. "uid", "access_token"); null for none. */
  public static void setAccount(Map<String, String> data) {
    account = data == null ? null : new HashMap<>(data);
  }

  /**
   * Calls back before returning, unlike UMeng, which answers only after the platform app returns.
   */
  public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    if (account == null) {
      listener.onCancel(platform, ACTION_AUTH);
    } else {
      listener.onComplete(platform, ACTION_AUTH, new HashMap<>(account));
    }
  }

  /** Nothing is started in another activity, so there is no result to take. */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
