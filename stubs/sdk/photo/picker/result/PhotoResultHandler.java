// Stand-in for the image picker library behind photo.picker.result.PhotoResultHandler (not
// served by any Maven repository). Opens the camera or the gallery
// for a result, then turns the returned intent (data Uri, or the camera's output file) into a
// File and calls back.
package photo.picker.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PhotoResultHandler {
  static final int REQUEST_CAMERA = 7401;
  static final int REQUEST_GALLERY = 7402;
  private static final String PREFS = "photo_picker";
  private static final String KEY_CAMERA_FILE = "camera_file";
  private static final String KEY_TYPE = "type";

  /** Where the picture came from. */
  public enum Source { CAMERA, GALLERY }

  public interface Callback {
    void onPicked(File file, Source source, int type);

    void onCancelled(Source source, int type);

    void onError(Exception e, Source source, int type);
  }

  private PhotoResultHandler() {
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  /** Asks a camera app to save a photo into a new file; the path is kept until the result comes. */
  public static void openCamera(Activity activity, int type) {
    File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
    File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    prefs(activity).edit().putString(KEY_CAMERA_FILE, file.getPath()).putInt(KEY_TYPE, type).apply();
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    activity.startActivityForResult(intent, REQUEST_CAMERA);
  }

  public static void openGallery(Activity activity, int type) {
    prefs(activity).edit().putInt(KEY_TYPE, type).apply();
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    activity.startActivityForResult(intent, REQUEST_GALLERY);
  }

  /** Takes only the results of openCamera/openGallery; any other request code is left alone. */
  public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callback callback) {
    if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
      return;
    }
    Source source = requestCode == REQUEST_CAMERA ? Source.CAMERA : Source.GALLERY;
    SharedPreferences prefs = prefs(activity);
    int type = prefs.getInt(KEY_TYPE, 0);
    if (resultCode != Activity.RESULT_OK) {
      callback.onCancelled(source, type);
      return;
    }
    try {
      File file;
      if (data != null && data.getData() != null) {
        file = toFile(activity, data.getData());
      } else if (source == Source.CAMERA && prefs.contains(KEY_CAMERA_FILE)) {
        file = new File(prefs.getString(KEY_CAMERA_FILE, null));
      } else {
        throw new FileNotFoundException("no picture returned");
      }
      if (!file.isFile()) {
        throw new FileNotFoundException(file.getPath());
      }
      callback.onPicked(file, source, type);
    } catch (IOException | SecurityException e) {
      callback.onError(e, source, type);
    }
  }

  /** A file Uri names the file; any other Uri is copied into the cache dir. */
  private static File toFile(Context context, Uri uri) throws IOException {
    if ("file".equals(uri.getScheme())) {
      return new File(uri.getPath());
    }
    InputStream in = context.getContentResolver().openInputStream(uri);
    if (in == null) {
      throw new FileNotFoundException(uri.toString());
    }
    File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
    try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = input.read(buffer)) != -1; ) {
        out.write(buffer, 0, n);
      }
    }
    return file;
  }
}
