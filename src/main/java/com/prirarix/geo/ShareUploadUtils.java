/*
 * Handles the picture flow before a Qiniu upload. showPicturePicker asks for a source, and
 * compressAndLoad shrinks a chosen file off the main thread through CompressPathFunc and
 * compressImage. uploadPicture sends a path through the application's upload manager with a
 * freshly signed token. compressImage relies on needsCompression to leave small JPEGs alone, and
 * on BitmapUtils to decode, rotate and size the image before re-encoding it.
 */
package com.prirarix.geo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;

import com.prirarix.FqApplication;
import com.prirarix.R;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 图片选择、压缩与上传
 */
public class ShareUploadUtils {
    
    /** Creat jpg file max size  */
    private static final int MAX_IMAGE_FILE_SIZE = 2 * 1024 * 1024;
    /** Creat jpg file max width or height  */
    private static final int MAX_IMAGE_DIMENSION = 1080;
    private static final String HMAC_ALGORITHM = "HmacSHA1";
    private static final String CHARSET_NAME = "UTF-8";
    private static final int JPEG_QUALITY = 75;

    /**
     * HmacSHA1 签名，用于生成七牛上传凭证
     */
    private static byte[] hmacSha1(String value, String key) throws Exception {
        byte[] keyBytes = key.getBytes(CHARSET_NAME);
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, HMAC_ALGORITHM);
        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(value.getBytes(CHARSET_NAME));
        return rawHmac;
    }
    private static String createUploadToken() {
        try {
            JSONObject _auth = new JSONObject();
            long expires = 3600;
            // The deadline is in Unix seconds, set one hour after the moment the token is built.
            long deadline = System.currentTimeMillis() / 1000 + expires;
            _auth.put("deadline", deadline);
            _auth.put("scope", "example-bucket");
            // The signature is computed over the Base64-encoded policy string rather than the raw
            // JSON, and is joined to that encoded policy with a colon.
            String ss = UrlSafeBase64.encodeToString(_auth.toString().getBytes());
            String an = UrlSafeBase64.encodeToString(hmacSha1(ss, ""));
            String generateToken = "" + an + ":" + ss;
            return generateToken;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure in building the JSON or signing returns an empty token, which uploadPicture
        // still passes to the upload call.
        return "";
    }

    /**
     * @param path 图片本地路径
     * @param key 传到七牛服务器上的名
     * @param handler 回调
     * @param uploadOptions 进度跟踪
     */
    public static void uploadPicture(String path, String key, UpCompletionHandler handler, UploadOptions uploadOptions) {
        timber.log.Timber.d("uploadPicture %s", path);
        // A new token is built for each upload, so its deadline counts from this call.
        FqApplication.getInstance().getUploadManager().put(path, key, createUploadToken(), handler, uploadOptions);
    }

    /**
     * 弹出选择图片来源的对话框
     *
     * @param activity 当前Activity
     */
    public static void showPicturePicker(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_pic_title)
                .setItems(R.array.choose_pic_array, new PicturePickerListener(activity))
                .show();
    }

    public static Observable<String> compressAndLoad(File file) {
        // Nothing runs until subscription; compression then happens on the io scheduler, and the
        // single resulting path is delivered on the main thread.
        return Observable.just(file)
                .map(new CompressPathFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 压缩图片，返回压缩后的文件路径；无需压缩或压缩失败时返回原路径
     */
    static String compressImage(String cachedFilePath) {

        if (cachedFilePath == null) {
            return null;
        }

        // jpg 且小于2M 且长宽均不大于1080, 不压缩
        if (!needsCompression(cachedFilePath)) {
           return cachedFilePath;
        }

        // Decoding samples the image down relative to 1080 and applies the EXIF rotation; the
        // result may still exceed 1080 because the sample size is truncated.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(cachedFilePath, MAX_IMAGE_DIMENSION);
        if (bitmap == null || bitmap.isRecycled()) {
            return cachedFilePath;
        }
        // r is how far the longer side exceeds 1080: a decoded 2000x1500 bitmap gives r = 1.85 and
        // is scaled to 1080x810.
        float r = Math.max(bitmap.getWidth(), bitmap.getHeight()) / (float) MAX_IMAGE_DIMENSION;
        if (r > 1.0f) {
            try {
                Bitmap scale = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() / r),
                        Math.round(bitmap.getHeight() / r), true);
                // sometimes "scaleBitmap" is a same bitmap with "bitmap"
                if (scale == null || scale == bitmap) {
                    ;// 缩放失败，或者重用了原图
                } else {
                    // The pre-scale bitmap is recycled only when a distinct scaled copy exists,
                    // since recycling a shared instance would destroy the result.
                    bitmap.recycle();
                    bitmap = scale;
                }
            } catch (Exception ignore) {}
        }

        if (bitmap == null || bitmap.isRecycled()) {
            return cachedFilePath;
        }

        // Output goes to the app cache directory under a name made from the current time in
        // milliseconds, with no extension.
        File cacheCompressFile = new File(FqApplication.getInstance().getCacheDir(),
                String.valueOf(System.currentTimeMillis()));
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(cacheCompressFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output);
        } catch (Exception ignore) {
            // A failed write deletes the partial file and falls back to the original path.
            cacheCompressFile.delete();
            return cachedFilePath;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignore) {}
            }
        }

        return cacheCompressFile.getAbsolutePath();
    }

    /**
     * 不是jpg或不小于2M - 压缩
     * 否则仅当宽高的较大值大于1080时压缩
     */
    private static boolean needsCompression(String imagePath) {
        // The extension check is case-sensitive, so .JPG or .jpeg files are always treated as
        // needing compression.
        if (!imagePath.endsWith(".jpg")) {
            return true;
        } else if (new File(imagePath).length() >= MAX_IMAGE_FILE_SIZE) {
            return true;
        }

        Pair<Integer, Integer> size = BitmapUtils.getImageSize(new File(imagePath));
        // An unreadable size counts as not needing compression; a 1.5 MB .jpg of 1920x1080 is
        // compressed because 1920 exceeds 1080.
        return size != null && Math.max(size.first, size.second) > MAX_IMAGE_DIMENSION;
    }
}
