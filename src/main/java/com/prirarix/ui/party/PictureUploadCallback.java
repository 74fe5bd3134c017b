/*
 * Receives a picked photo and shows an uploading progress message on FillPartyInfoActivity. It
 * then compresses the file and hands the emitted value to PictureUrlAction, which uploads it.
 */
package com.prirarix.ui.party;

import com.prirarix.R;
import com.prirarix.geo.ShareUploadUtils;

import java.io.File;

class PictureUploadCallback implements photo.picker.result.PhotoResultHandler.Callback {
  final FillPartyInfoActivity activity;
  PictureUploadCallback(FillPartyInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * The cancel and error callbacks below do nothing, so progress is shown only after a successful
   * pick.
   */
  @Override
  public void onPicked(File file, photo.picker.result.PhotoResultHandler.Source source, int type) {
    activity.showProgressById(R.string.uploading_picture);
    ShareUploadUtils.compressAndLoad(file)
        .subscribe(new PictureUrlAction(this));
  }

  @Override
  public void onCancelled(photo.picker.result.PhotoResultHandler.Source source, int type) {

  }

  @Override
  public void onError(Exception e, photo.picker.result.PhotoResultHandler.Source source, int type) {

  }
}
