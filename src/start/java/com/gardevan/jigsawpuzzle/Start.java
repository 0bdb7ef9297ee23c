/*
 * Screenshot run under Robolectric in native graphics mode, so drawing produces real pixels. It
 * resolves the app's launcher activity from the package manager, starts it with the launch intent,
 * advances the main looper's clock, and draws each screen's decor view into a PNG. The second
 * screen is whatever activity the splash asked to start; Robolectric only records that request, so
 * the run builds that activity itself from the recorded intent.
 */
package com.gardevan.jigsawpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app in Robolectric from its launcher activity, as the launcher starts it, lets the clock run
 * through the splash, and saves what each screen shows under target/screens/. Run it with {@code mvn -B -Pstart test}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // 2.5 s of simulated time lets the splash settle before the first capture; the looper's
        // clock moves only when told to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        save(splash, "1-splash");

        // 3 s more, 5.5 s in all, so the splash has asked for its next activity;
        // getNextStartedActivity returns null if it has not, and the next line would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(nextClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save(screen, "2-" + nextClass.getSimpleName());
        System.out.println("Splash finished: " + splash.isFinishing() + "; now showing " + nextClass.getName());
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and PNG output ignores the quality
        // argument of 100.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
