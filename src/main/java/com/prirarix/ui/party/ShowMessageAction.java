/*
 * An Rx Action1 that takes the emitted path string and uploads that picture through
 * ShareUploadUtils. It passes the host's activity and null for the other two arguments.
 */
package com.prirarix.ui.party;

import com.prirarix.geo.ShareUploadUtils;

import rx.functions.Action1;

class ShowMessageAction implements Action1 {

    final DishUploadCallback host;

    ShowMessageAction(DishUploadCallback host) {
        this.host = host;
    }

    @Override
    public void call(Object o) {
        upload((String) o);
    }

    public void upload(String path) {
        ShareUploadUtils.uploadPicture(path, null, host.activity, null);
    }
}
