/*
 * Image helpers that read EXIF orientation, rotate bitmaps, allocate bitmaps with retries, and
 * decode files at a reduced sample size. decodeSampledBitmap ties them together: it reads the
 * bounds, picks a sample size and decodes, then hands the result to rotateBitmapByExif. That
 * method calls readExifRotation and rotateBitmap, and rotateBitmap allocates through
 * createBitmapSafely. Most failures, out-of-memory included, are caught and turned into null or
 * the unrotated input.
 */
package com.prirarix.geo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Build;
import android.support.v4.util.Pair;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 图片处理工具类：读取方向角、旋转、按尺寸解码
 */
public class BitmapUtils {

    /**
     * 通过反射读取图片的 EXIF 方向角
     * 
     * @param imagePath 图片的完整路径
     * @return 旋转角度（0、90、180、270），读取失败时为0
     */
    public static int readExifRotation(String imagePath) {

        // The angle stays 0 when the tag is absent, when it holds any value other than 3, 6 or 8,
        // and when any step throws.
        int exifRotation = 0;

        // Only above Android API level 5
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR) {

            try {

                // ExifInterface is reached through reflection, so a missing class or method lands
                // in the catch and leaves the angle at 0.
                Class<?> classType = Class.forName("android.media.ExifInterface");

                if (classType != null) {

                    Object exifInstance = classType.getConstructor(new Class[] {
                        String.class
                    }).newInstance(imagePath);

                    if (exifInstance != null) {

                        Method getAttributeMethod = exifInstance.getClass().getMethod("getAttribute",
                                new Class[] {
                                    String.class
                                });

                        if (getAttributeMethod != null) {

                            Object attributeObj = getAttributeMethod.invoke(exifInstance,
                                    android.media.ExifInterface.TAG_ORIENTATION);

                            if (attributeObj != null) {

                                String orientation = (String) attributeObj;

                                if (orientation.equals("3")) {
                                    exifRotation = 180;
                                } else if (orientation.equals("6")) {
                                    exifRotation = 90;
                                } else if (orientation.equals("8")) {
                                    exifRotation = 270;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return exifRotation;
    }

    /**
     * 通过文件路径，获取方向角，旋转图片
     * 
     * @param bitmap 需要旋转的bitmap
     * @param imagePath 文件路径
     * @return 旋转好的bitmap
     */
    public static Bitmap rotateBitmapByExif(Bitmap bitmap, String imagePath) {

        try {
            // A recycled bitmap cannot be drawn, so it is treated the same as null.
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }

            // Only above Android API level 5
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR) {

                int angle = 0;
                // imagePath must not be null: length() is called on it before any check, and the
                // resulting exception is not among those caught.
                if (imagePath.length() > 0) {
                    angle = BitmapUtils.readExifRotation(imagePath);
                }

                if (angle <= 0) {
                    // An angle of 0 returns the same object untouched; otherwise rotateBitmap
                    // recycles the input on success, so callers must use only the returned bitmap.
                    return bitmap;
                } else {
                    Bitmap rotated = rotateBitmap(bitmap, angle);
                    // If no rotated copy could be allocated, the original is returned still
                    // unrecycled.
                    return rotated != null ? rotated : bitmap;
                }
            }
        } catch (VerifyError e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {// 内存不足时直接返回原bitmap
            e.printStackTrace();
        }

        // Reached on API level 5 and below, or after a caught VerifyError or OutOfMemoryError.
        return bitmap;
    }

    /**
     * 旋转图像，旋转90度的奇数倍时交换宽高；内存不足时尝试以一半的尺寸绘制。
     * 成功时原bitmap会被回收。
     * 
     * @param bitmap 需要旋转的bitmap
     * @param rotateDegree 旋转的角度，是90度的倍数
     * @return 旋转后的图片，如果创建新图片失败，则返回null
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotateDegree) {
        int newImageWidth = bitmap.getWidth();
        int newImageHeight = bitmap.getHeight();

        // Odd multiples of 90 swap width and height: a 400x300 bitmap rotated by 90 needs a
        // 300x400 target.
        if (rotateDegree % 180 != 0) {// 交换宽高
            newImageWidth = bitmap.getHeight();
            newImageHeight = bitmap.getWidth();
        }

        Matrix matrix = new Matrix();
        // These three steps move the source centre to the origin, rotate about it, then move it to
        // the target centre: for 400x300 at 90 degrees, (200,150) goes to (0,0) and ends at
        // (150,200).
        matrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
        matrix.postRotate(rotateDegree);
        matrix.postTranslate(newImageWidth / 2.0f, newImageHeight / 2.0f);

        Bitmap retImage = null;
        try {
            retImage = createBitmapSafely(newImageWidth, newImageHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Halving both sides cuts the allocation to a quarter; the scale is appended after the
        // final translation, so it acts about the origin and the whole rotated image fits the
        // smaller bitmap.
        if (retImage == null) {// 创建失败时，宽高缩放一半再试

            try {
                retImage = createBitmapSafely(newImageWidth / 2, newImageHeight / 2,
                        Bitmap.Config.ARGB_8888);
                matrix.postScale(0.5f, 0.5f);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            }

        }

        if (retImage == null) {
            return null;
        }

        Canvas canvas = new Canvas(retImage);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));

        Paint paint = new Paint();
        paint.setAntiAlias(true);// 抗锯齿
        paint.setFilterBitmap(true);// 双线性过滤

        // The source is recycled only after this draw, so from then on the caller's original
        // reference can no longer be drawn.
        canvas.drawBitmap(bitmap, matrix, paint);
        // 回收原来的bitmap.
        bitmap.recycle();

        return retImage;
    }

    /**
     * 根据传入的宽高创建bitmap，失败时回收内存后最多再重试两次。
     * 
     * 注意：需要外部用到bitmap的时候，判断它没被recycle
     * 
     * @param width 宽度
     * @param height 高度
     * @param config 为null时使用Bitmap.Config.ARGB_8888
     * @return 创建的bitmap，失败时可能为null
     * @throws OutOfMemoryError 如果内存不够，就会抛出异常
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        Bitmap bitmap = null;
        // Despite its name, true marks that the last attempt threw, which triggers another try.
        boolean safe = false;// 做个标记，是否在创建bitmap的时候有异常出现

        try {
            // Only NullPointerException and IllegalArgumentException are caught; an
            // OutOfMemoryError leaves the method at once, so the gc-and-retry steps do not run for
            // it.
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (NullPointerException e) {
            e.printStackTrace();
            safe = true;
        } catch (IllegalArgumentException e) {// width and height must be > 0
            e.printStackTrace();
            safe = true;
        }

        if (bitmap == null || safe == true) {

            // Requests garbage collection before retrying; zero or negative sizes throw
            // IllegalArgumentException on all three attempts and end with null.
            System.gc();
            System.gc();

            try {
                bitmap = Bitmap.createBitmap(width, height, config);
                safe = false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                safe = true;
            } catch (IllegalArgumentException e) {// width and height must be > 0
                e.printStackTrace();
                safe = true;
            }
        }

        // 重试整个过程吧
        if (bitmap == null || safe == true) {

            System.gc();
            System.gc();

            try {
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {// width and height must be > 0
                e.printStackTrace();
            }

        }

        // Null only when all three attempts failed with a caught exception.
        return bitmap;
    }

    /**
     * <h3>按尺寸采样解码图片，返回bitmap</h3>
     * 
     * <p>
     * 解码后按EXIF方向角旋转
     * 
     * @param imagePath 图片路径
     * @param size 宽高中较大值的目标尺寸
     * @return Bitmap 图片
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int size) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the size fields are filled and no pixel memory is
        // allocated; for an unreadable file they are not positive, the sample size stays 1, and
        // the full decode below returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // Calculate inSampleSize
        int width = options.outWidth;
        int height = options.outHeight;

        //////////////////////////////////////////////////
        // 判断角度，交换宽高
        int rotateDegree = readExifRotation(imagePath);
        if (((rotateDegree / 90) % 2) == 1) {// 如果转向90或则90*3，需要交换
            width = options.outHeight;
            height = options.outWidth;
        }
        //////////////////////////////////////////////////

        Bitmap scaledBitmap = null;
        int inSampleSize = 1;

        // 1.如果图片宽或高大于要求的 size，则缩小比例，两者取大，舍去小数
        if (width > size || height > size) {
            float widthScale = (float) width / (float) size;
            float heightScale = (float) height / (float) size;
            // The cast truncates the larger ratio: a 4000x3000 image with size 1080 gives
            // 4000/1080 = 3.70, so 3.
            inSampleSize = (int) ((widthScale > heightScale) ? widthScale : heightScale);
        }

        // 2. 计算sample size.
        if (inSampleSize < 1) {
            inSampleSize = 1;
        }

        // 3. 根据options得到图片
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = false;

        try {
            scaledBitmap = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            try {
                System.gc();
                // After an OutOfMemoryError the decode is retried once at double the sample size,
                // producing a quarter as many pixels.
                options.inSampleSize = inSampleSize * 2;
                scaledBitmap = BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (NullPointerException e3) {
                e3.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (scaledBitmap != null) {
            // The EXIF angle is applied to the decoded pixels so the returned bitmap is upright;
            // the unrotated decode is recycled when a rotation succeeds.
            scaledBitmap = rotateBitmapByExif(scaledBitmap, imagePath);
        }

        return scaledBitmap;
    }

    /**
     * 获取图片宽高<br/>
     * Get image size according to an image file.
     * 
     * @param imageFile a image file
     * @return Pair of width and height, or return null if fail.
     */
    public static Pair<Integer, Integer> getImageSize(File imageFile) {
        try {

            // Each rejected case (null, missing, not a regular file, empty) returns null without
            // calling the decoder.
            if (imageFile == null) {
                return null;
            }

            if (!imageFile.exists()) {
                return null;
            }

            if (!imageFile.isFile()) {
                return null;
            }

            if (imageFile.length() <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

            // Non-positive sizes mean the decoder could not read the header, which also yields
            // null.
            if (options.outWidth > 0 && options.outHeight > 0) {
                return new Pair<Integer, Integer>(options.outWidth, options.outHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
