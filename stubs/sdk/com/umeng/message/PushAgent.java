// Stand-in for the UMeng push SDK's PushAgent (the served aar has other signatures and needs
// native libraries). Keeps the enabled state and the alias, which tests can read.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
  private static PushAgent instance;

  private boolean enabled;
  private String alias;
  private String aliasType;

  private PushAgent() {
  }

  public static synchronized PushAgent getInstance(Context context) {
    if (instance == null) {
      instance = new PushAgent();
    }
    return instance;
  }

  public void enable() {
    enabled = true;
  }

  public boolean setAlias(String alias, String aliasType) {
    this.alias = alias;
    this.aliasType = aliasType;
    return true;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public String getAlias() {
    return alias;
  }

  public String getAliasType() {
    return aliasType;
  }
}
