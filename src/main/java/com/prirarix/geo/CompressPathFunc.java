/*
 * An Rx map step that compresses the given image file and emits the path of the result, or the
 * original path.
 */
package com.prirarix.geo;

import java.io.File;

import rx.functions.Func1;

final class CompressPathFunc implements Func1<File, String> {
    @Override
    public String call(File file) {
        return compressFile(file);
    }

    public String compressFile(File file) {
        return ShareUploadUtils.compressImage(file.getPath());
    }
}
