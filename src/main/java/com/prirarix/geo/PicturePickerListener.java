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
            c.a.a.d_2.b(activity, 0);
        } else {
            c.a.a.d_2.c(activity, 0);
        }
    }
}
