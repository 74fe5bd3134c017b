/*
 * Shared constants: the fallback map centre and the crop output file in the app cache directory.
 * The static initialiser calls FqApplication.getInstance(), so this class must load only after
 * Application.onCreate.
 */
package com.prirarix.data;

import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;
import com.prirarix.FqApplication;

import java.io.File;

public class AppConstants {

    /** 没有定位时地图的中心点 */
    public static final LatLng DEFAULT_LAT_LNG = new LatLng(39.908692, 116.397477);

    /** 头像裁剪输出文件 */
    public static final File CROP_OUTPUT_FILE = new File(FqApplication.getInstance().getCacheDir(), "crop_avatar.jpg");
    public static final Uri cropOutputUri = Uri.fromFile(CROP_OUTPUT_FILE);
}
