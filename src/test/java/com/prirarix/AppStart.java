package com.prirarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start. Robolectric is this app's host here: it creates the app as Android does (FqApplication,
 * then the launcher activity), against the API stand-in. Each screen that opens is named and saved
 * as a picture under target/start/. Not part of the test run: `mvn test -Dtest=AppStart`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/start");
        dir.mkdirs();
        // Follows the chain of started activities from the launcher, one screen per step, for at
        // most 5 steps, and ends early when a screen starts none.
        for (int step = 1; intent != null && step <= 5; step++) {
            ComponentName component = intent.getComponent();
            Activity activity = Robolectric.buildActivity(
                    Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup().get();
            for (int i = 0; i < 3; i++) { // pictures load on other threads, then fade in
                settle();
                ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            }
            // Named by step, then activity class, e.g. "1-MainActivity.png" for the splash.
            File png = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("screen " + step + ": " + component.getClassName() + " -> " + png);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); // the splash's second is over

            settle();
            // The activity this screen started, or null, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(View view, File png) throws Exception {
        // A view that has not been laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
