/*
 * Receives the photo chosen on the add-dishes screen and shows an uploading message. It then
 * compresses and uploads the file, passing the result to a ShowMessageAction built around this
 * callback.
 */
package com.prirarix.ui.party;

import com.prirarix.R;
import com.prirarix.geo.ShareUploadUtils;

import java.io.File;

class DishUploadCallback implements photo.picker.result.PhotoResultHandler.Callback {
    final AddDishesActivity activity;

    DishUploadCallback(AddDishesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(File file, photo.picker.result.PhotoResultHandler.Source source, int type) {
        activity.showProgressById(R.string.uploading_picture);
        ShareUploadUtils.compressAndLoad(file)
                .subscribe(new ShowMessageAction(this));
    }

    /**
     * Cancelling does nothing. No progress has been shown at this point, so there is nothing to
     * dismiss.
     */
    @Override
    public void onCancelled(photo.picker.result.PhotoResultHandler.Source source, int type) {

    }

    @Override
    public void onError(Exception e, photo.picker.result.PhotoResultHandler.Source source, int type) {

    }
}
