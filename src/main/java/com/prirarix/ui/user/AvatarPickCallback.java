package com.prirarix.ui.user;

import android.net.Uri;

import com.prirarix.data.AppConstants;
import com.soundcloud.android.crop.Crop;

import java.io.File;

class AvatarPickCallback implements c.a.a.d_2.a_2 {
  final UserInfoEditActivity activity;

  AvatarPickCallback(UserInfoEditActivity activity) {
    this.activity = activity;
  }

  // Crops the picked photo into the shared output file, at most 720x720
  @Override public void a(File file, c.a.a.d_2.c_2 source, int requestCode) {
    // Crops the picked file square into AppConstants.CROP_OUTPUT_FILE at most 720 by 720; later
    // picks overwrite that same file.
    Crop.of(Uri.fromFile(file),
            Uri.fromFile(AppConstants.CROP_OUTPUT_FILE)).b(720, 720).asSquare().start(this.activity);
  }

  @Override public void a(c.a.a.d_2.c_2 source, int requestCode) {

  }

  @Override public void a(Exception e, c.a.a.d_2.c_2 source, int requestCode) {
  }
}
