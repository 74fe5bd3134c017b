// Stand-in for the UMeng share SDK's SHARE_MEDIA (not served by any Maven repository):
// only the platforms the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
  QQ, WEIXIN, SINA
}
