package com.prirarix.ui.party;

import com.prirarix.R;
import com.prirarix.geo.ShareUploadUtils;

import java.io.File;

/**
 * Upload callback. Only the success path does anything: it shows progress, then compresses and
 * loads the file. The other two callbacks are empty.
 */
class DishUploadCallback implements c.a.a.d_2.a_2 {
    final AddDishesActivity activity;

    DishUploadCallback(AddDishesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(File file, c.a.a.d_2.c_2 uploadTask, int i) {
        // Progress is shown before the compression begins so it covers the whole operation.
        activity.showProgressById(R.string.uploading_picture);
        ShareUploadUtils.compressAndLoad(file)
                .g(new ShowMessageAction(this));
    }

    @Override
    public void a(c.a.a.d_2.c_2 uploadTask, int i) {

    }

    @Override
    public void a(Exception e, c.a.a.d_2.c_2 uploadTask, int i) {

    }
}
