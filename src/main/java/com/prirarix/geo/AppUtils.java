/*
 * Static helpers for app code: hex digests, a network check, bounded file reads and writes,
 * relative and absolute time strings, and great-circle distance between two coordinates. The
 * methods keep no state between calls. Those that need a Context or cache directory fetch
 * FqApplication.getInstance, so they depend on that instance being available.
 */
package com.prirarix.geo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.prirarix.FqApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * <p>描述：FqApplication中使用的常用功能函数
 * <p>1. 字符串摘要
 * <p>2. 读写文件中的内容
 * <p>3. 格式化时间
 * <p>4. 格式化距离，指两个经纬度之间的距离
 */
public class AppUtils {

    /**
     * The limit is checked on the accumulated byte count after each chunk, so a read stops at the
     * first chunk that pushes the total past 1024000 bytes.
     */
    public static final int MAX_FILE_SIZE = 1024000; // 1000kB
    /** Project's internal buffer size in bytes. */
    public static final int BUFFER_SIZE = 4096;


    /**
     * Hashes the string's bytes in the platform default charset and writes each byte as two
     * lowercase hex digits, padding values below 0x10 with a leading zero, so byte 0x0a becomes
     * "0a"; a missing algorithm yields an empty string.
     */
    public static String digestHex(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            return "";
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10)
                hex.append('0');
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString().toLowerCase();
    }

    /**获取外部缓存目录*/
    static public File getExternalCacheDirectory() {
        return FqApplication.getInstance().getExternalCacheDir();
    }
    /**
     * 判断当前的网络是否可用
     */
    static public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, and the null check maps
        // that case to false.
        Context mContext = FqApplication.getInstance();
        ConnectivityManager connectivity = (ConnectivityManager)mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
        return netInfo != null && netInfo.isAvailable();
    }
    static public boolean matchesPattern(String string) {
        Pattern pattern = Pattern.compile("");
        return pattern.matcher(string).matches();
    }

    /**
     * Reads the contents of a file into a String. The file is always closed.
     * @param file the file to read
     * @param encoding the encoding to use
     * @return the file contents, or {@code null} if the file is null, too large or cannot be read
     */
    public static String readFileToString(File file, String encoding) {
        if (file != null) {
            byte[] buffer = new byte[BUFFER_SIZE];
            ByteArrayOutputStream bos = new ByteArrayOutputStream(BUFFER_SIZE);
            
            FileInputStream in = null;
            try {
               
                in = new FileInputStream(file);
                int read;
                while( ( read = in.read(buffer)) != -1 ) {

                    bos.write(buffer, 0, read);
                    
                    // Returning inside the try still runs the finally block, so the input stream
                    // is closed on this early exit too.
                    if(bos.size() > MAX_FILE_SIZE) {
                        Log.e("IoUtils", "File too large, maybe not a string. "+file.getAbsolutePath());
                        return null;
                    }
                    
                }
                
                // An unsupported encoding name throws UnsupportedEncodingException, which is an
                // IOException, so it also ends in a null result.
                return bos.toString(encoding);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                
                if(in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
                
                try {
                    bos.close();
                } catch (IOException e) {
                  
                }
            }

        }
        
        return null;
    }

    /**
     * Writes a String to a file creating the file if it does not exist.
     *
     * @param data the content to write to the file
     * @param file the file to write
     * @param encoding the encoding to use
     * @return true if the content was written
     */
    public static boolean writeStringToFile(String data, File file, String encoding) {
        if (file != null && data != null) {
            boolean returnOK = false;
            OutputStream out = null;
            try {
                // FileOutputStream replaces any existing content rather than appending; a missing
                // parent directory makes it throw, and the method returns false.
                out = new FileOutputStream(file);
                
                // The file is already opened, so an unknown encoding name, caught as an
                // IOException here, leaves it created but empty.
                out.write(data.getBytes(encoding));
                returnOK = true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                try {
                    if(out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                }
            }
            
            return returnOK;
        }
        
        return false;
    }
    
    public static ColorDrawable createPlaceholderDrawable() {
        return new ColorDrawable(0xffdcdcdc);
    }

    /**
     * 根据指定格式的时间，计算距现在的时间差
     * @param afterTime  形如：2013-11-12 16:45:58
     * @return
     */
    public static String formatTimeAgo(String afterTime) {
        String timeAgo = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parsing with a ParsePosition returns null on a mismatch instead of throwing, and any
        // text after the seconds is ignored.
        Date afterdate = sdf.parse(afterTime, new ParsePosition(0));
        if (afterdate == null) { // not of that form
            return timeAgo;
        }
        //获得当前系统时间
        Date curDate = new Date();
        // A time in the future gives a negative difference, which falls into the first branch and
        // yields 刚刚, like any gap under 10 seconds.
        long diff = curDate.getTime() - afterdate.getTime();
        //取秒
        long diffSee = diff/1000;
        //小于10秒 返回刚刚
        //24小时内 返回小时数
        //60分钟内 返回分钟数
        //60秒内 返回秒数
        //其它 返回 yyyy-MM-dd HH:mm
        if (diffSee/10 < 1) {
            timeAgo = "刚刚";
        }else if (diffSee/3600 < 24 && (diffSee/3600) > 0) {
            // Only the bare number is returned, with no unit: 7265 s gives 7265/3600 = 2.
            timeAgo = (int)(diffSee/3600)+"";
        } else if (diffSee/60 < 60 && (diffSee/60) > 0) {
            // Reached only for gaps under one hour: 150 s gives 150%3600/60 = 2.
            timeAgo = (int)(diffSee%3600/60)+"";
        } else if (diffSee/1 < 60 && (diffSee/1) > 0) {
            // Only gaps of 10 to 59 seconds get here, because shorter ones took the first branch;
            // 45 s gives 45.
            timeAgo = (int)(diffSee%60/1)+"";
        }else {
            // A gap of a day or more lands here; the minute-level pattern parses up to the minutes
            // and ignores the trailing seconds.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeAgo = dateFormat.format(dateFormat.parse(afterTime, new ParsePosition(0)));
        }
        return timeAgo;
    }
    
    /**
     * 获取明天的下午7点
     */
    public static String getTomorrowEveningTime() {
        Calendar date = Calendar.getInstance();
        // Calendar is lenient by default, so adding one to the last day of a month rolls over into
        // the next month.
        date.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH) + 1);
        date.set(Calendar.HOUR_OF_DAY, 19);
        date.set(Calendar.MINUTE, 0);
        // Milliseconds keep their current value, but formatCalendar prints only to seconds, so
        // they never appear.
        date.set(Calendar.SECOND, 0);
        return AppUtils.formatCalendar(date);
    }

    /**
     * calendar转字符串
     */
    public static String formatCalendar(Calendar calendar) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(calendar.getTime());
    }
    
    /**
     * Radius in metres, so calculateDistance works in metres before any conversion to kilometres.
     */
    private static final double EARTH_RADIUS = 6378137.0;    
    
    private static double toRadians(double d) {
        return d*Math.PI/180.0;
    }
    /**
     * 计算地球上任意两点(经纬度)距离
     */
    public static String calculateDistance(double longitude1, double latitude1,
            double longitude2, double latitude2) {
        double Lat1 = toRadians(latitude1);
        double Lat2 = toRadians(latitude2);
        double a = Lat1 - Lat2;
        double b = toRadians(longitude1) - toRadians(longitude2);
        // Haversine formula: the central angle between the two points comes from their latitude
        // and longitude differences in radians, and is then multiplied by the radius to give an
        // arc length.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +           
        Math.cos(Lat1)*Math.cos(Lat2)*Math.pow(Math.sin(b/2),2)));

        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000; 

        // Beyond 1000 m the value is converted to kilometres with one decimal: 1234 m gives
        // round(12.34) = 12, then 1.2; shorter distances are passed on in metres.
        if (s > 1000) {
            float newS = (float) (Math.round(s / 1000 * 10) / 10.0f);
            return String.format("", newS);
        } else {
            return String.format("", s);
        }
    }
}
