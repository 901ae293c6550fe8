/*
 * Builds the launcher activity and lets 600 ms of main-looper time pass so a delayed redirect can
 * run. It then builds the activity named in the started intent, or keeps the launcher if nothing
 * was started. Finally it draws that activity's decor view into a bitmap and writes it as PNG.
 */
package com.example.calendar.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: Robolectric creates the Application from the manifest, the launcher
 * activity runs, its redirect fires, and the screen it opened is printed and saved as
 * target/start-screen.png. Not a test of the suite (the name doesn't end in Test):
 * `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // 600 ms of simulated time runs any redirect the launcher posted with a shorter delay; a
        // longer delay would leave next null and the launcher itself would be captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The new activity is built with the redirect intent itself, so it sees the same
            // extras the launcher put there.
            shown = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Shown: " + shown.getClass().getName());

        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; for example, the configured 360 dp
        // width at xhdpi, two pixels per dp, gives 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // The quality argument does nothing for PNG, which is lossless. The target directory must
        // already exist, relative to the working directory, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}
