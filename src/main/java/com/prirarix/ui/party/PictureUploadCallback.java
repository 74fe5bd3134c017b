package com.prirarix.ui.party;

import com.prirarix.R;
import com.prirarix.geo.ShareUploadUtils;

import java.io.File;

/**
 * Only the first callback acts: it shows upload progress, then compresses and uploads the file.
 * The other two callbacks do nothing.
 */
class PictureUploadCallback implements c.a.a.d_2.a_2 {
  final FillPartyInfoActivity activity;
  PictureUploadCallback(FillPartyInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(File file, c.a.a.d_2.c_2 source, int type) {
    activity.showProgressById(R.string.uploading_picture);
    ShareUploadUtils.compressAndLoad(file)
        .g(new PictureUrlAction(this));
  }

  @Override
  public void a(c.a.a.d_2.c_2 source, int type) {

  }

  @Override
  public void a(Exception e, c.a.a.d_2.c_2 source, int type) {

  }
}
