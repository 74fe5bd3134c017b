/*
 * Click handler for the picture-source dialog: the first item opens the camera and any other item
 * opens the gallery, both for the stored activity with argument 0.
 */
package com.prirarix.geo;

import android.app.Activity;
import android.content.DialogInterface;

final class PicturePickerListener implements DialogInterface.OnClickListener {
    final Activity activity;

    PicturePickerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        if (index == 0) {
            photo.picker.result.PhotoResultHandler.openCamera(activity, 0);
        } else {
            photo.picker.result.PhotoResultHandler.openGallery(activity, 0);
        }
    }
}
