/*
 * Boots the app under Robolectric from its launcher intent and follows every activity each screen
 * starts until one starts none. It then draws that last activity's window, and any dialog still
 * showing over it, into one PNG.
 */
package com.renleto.smartlightpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, not a test of the suite: `mvn -B -ntp test -Dtest=AppStart`. Robolectric
 * starts the manifest's launcher activity as a tap on the icon would, runs the main looper (following
 * the activities the app starts), prints the activity that shows and writes that screen to
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each pass builds the activity named by the current intent, lets the looper run, and
        // takes whatever activity that one started; a screen that forwards to another is thus
        // followed until one stays.
        while (intent != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Two seconds of main-looper time let delayed posts, such as timed hand-offs, run
            // before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Showing: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the PNG has the window size
        // Robolectric gave the activity.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A dialog has a window of its own: drawn over the screen, centred, as it shows.
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog showing: " + dialog.getClass().getName());
            // Centring offset: a 1080x1920 screen and a 900x600 dialog give a shift of (90, 660)
            // before the dialog is drawn on the same canvas.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream("target/app-start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
