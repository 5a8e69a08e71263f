/*
 * Builds the manifest's launcher activity, then each activity that the previous one starts. It
 * stops when nothing further is started, after 8 screens, or at MainActivity, where it captures
 * every BubbleToggleView tab and returns. Each screen is given settle's 2.5 s before its decor
 * view is drawn into a bitmap. Native graphics mode is what makes that drawing produce real
 * pixels.
 */
package com.pellenex.livecricketmatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.gauravk.bubblenavigation.BubbleToggleView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the app from the manifest's launcher activity against the backend
 * stand-in and writes a PNG of each screen it reaches (and of each main tab) to target/screens.
 * Not part of the test run: start it with -Dtest=AppTour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {
    /**
     * A relative path, so the images land under the working directory the tour is run from.
     */
    private final File dir = new File("target/screens");

    @Test
    public void tour() throws Exception {
        TestBackend.start();
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // If there is no launch intent, the loop ends before building any activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= 8; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            capture(activity, screen + "-" + activity.getClass().getSimpleName());
            if (activity instanceof MainActivity) {
                MainActivity main = (MainActivity) activity;
                for (int tab = 0; tab < main.binding.bottomNavigation.getChildCount(); tab++) {
                    View toggle = main.binding.bottomNavigation.getChildAt(tab);
                    // Only BubbleToggleView children are tabs; other children of the navigation
                    // are skipped.
                    if (toggle instanceof BubbleToggleView) {
                        toggle.performClick();
                        settle();
                        capture(activity, screen + "-MainActivity-tab" + tab);
                    }
                }
                // The tour ends at MainActivity; anything that screen would start is not followed.
                return;
            }
            // Null when the screen started nothing, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Lets posted work and the backend's answers arrive. */
    private static void settle() throws InterruptedException {
        // Runs on the wall clock, idling the main looper every 25 ms, so responses arriving on
        // other threads are dispatched as they come in.
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private void capture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; createBitmap throws if either size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png"));
    }
}
