/*
 * Static UI helpers built on the application context: short toasts, error toasts, dp-to-pixel
 * conversion and hiding the soft keyboard. They need no activity, except for hideKeyboard, but
 * they work only after the Application is created.
 */
package com.prirarix.geo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.prirarix.FqApplication;
import com.prirarix.data.api.ServerException;

public class ToastUtil {

    public static void showToast(String text) {
        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(FqApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(FqApplication.getInstance().getString(resId));
    }

    /** 服务器返回的错误显示其描述，其他错误显示 defaultText */
    public static void showError(Throwable e, String defaultText) {
        showToast(e instanceof ServerException ? ((ServerException) e).errorDes : defaultText);
    }

    public static int dpToPx(int dp) {
        // Multiplies by the screen density and rounds. At density 1.5, 3 dp gives 4.5, which
        // rounds to 5 px; at 2.0, 80 dp gives 160 px.
        return Math.round(dp * FqApplication.getInstance().getResources().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
