package com.prirarix.ui.party;

import com.prirarix.geo.ShareUploadUtils;

import rx.functions.Action1;

/**
 * Expects the upstream value to be a String URL; any other type fails the cast.
 */
class PictureUrlAction implements Action1 {
  final PictureUploadCallback pictureUploadCallback;
  PictureUrlAction(PictureUploadCallback pictureUploadCallback) {
    this.pictureUploadCallback = pictureUploadCallback;
  }

  @Override
  public void call(Object p1) {
    upload((String) p1);
  }

  public void upload(String url) {
    // The activity is reached through the callback that created this action.
    ShareUploadUtils.uploadPicture(url, null, pictureUploadCallback.activity, null);
  }
}
