/*
 * Handles the result of a photo pick on the profile edit screen. A picked file goes to the Crop
 * library, which is started from the edit activity so the crop result returns there. Cancelled and
 * failed picks do nothing.
 */
package com.prirarix.ui.user;

import android.net.Uri;

import com.prirarix.data.AppConstants;
import com.soundcloud.android.crop.Crop;

import java.io.File;

class AvatarPickCallback implements photo.picker.result.PhotoResultHandler.Callback {
  final UserInfoEditActivity activity;

  AvatarPickCallback(UserInfoEditActivity activity) {
    this.activity = activity;
  }

  // Crops the picked photo into the shared output file, at most 720x720
  @Override public void onPicked(File file, photo.picker.result.PhotoResultHandler.Source source, int requestCode) {
    // Both ends are passed as file Uris, and the output is always the same constant file.
    Crop.of(Uri.fromFile(file),
            Uri.fromFile(AppConstants.CROP_OUTPUT_FILE)).withMaxSize(720, 720).asSquare().start(this.activity);
  }

  @Override public void onCancelled(photo.picker.result.PhotoResultHandler.Source source, int requestCode) {

  }

  @Override public void onError(Exception e, photo.picker.result.PhotoResultHandler.Source source, int requestCode) {
  }
}
