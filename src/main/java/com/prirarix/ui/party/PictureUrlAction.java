package com.prirarix.ui.party;

import com.prirarix.geo.ShareUploadUtils;

import rx.functions.Action1;

/**
 * Expects the upstream value to be a String file path; any other type fails the cast.
 */
class PictureUrlAction implements Action1 {
  final PictureUploadCallback pictureUploadCallback;
  PictureUrlAction(PictureUploadCallback pictureUploadCallback) {
    this.pictureUploadCallback = pictureUploadCallback;
  }

  @Override
  public void call(Object path) {
    upload((String) path);
  }

  public void upload(String path) {
    // The activity is reached through the callback that created this action.
    ShareUploadUtils.uploadPicture(path, null, pictureUploadCallback.activity, null);
  }
}
