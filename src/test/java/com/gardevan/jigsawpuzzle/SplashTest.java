package com.gardevan.jigsawpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.gardevan.jigsawpuzzle.activity.MainActivity;
import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The splash fades in its text, shows the loading dots, then opens PuzzleActivity and finishes. */
    @Test
    public void splashOpensCategoriesAndFinishes() {
        MainActivity splash = App.splash();
        assertEquals(1f, splash.welcomeText.getAlpha(), 0f);
        View dots = splash.findViewById(R.id.loading_dots_grow);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(1f, dots.getAlpha(), 0f);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** BACK during the fade or the loading dots leaves the app; the puzzle screen does not open later. */
    @Test
    public void backDuringSplashOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int at : new int[] {1000, 4000}) {
            ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class, launch).create().start().resume();
            // One frame at a time: idling would run the splash's animations to their end at once.
            long end = SystemClock.uptimeMillis() + at;
            while (SystemClock.uptimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertEquals("at " + at, at == 4000, splash.get().findViewById(R.id.loading_dots_grow).getVisibility() == View.VISIBLE);
            splash.get().onBackPressed();
            splash.pause().stop().destroy();
            App.idle(6000);
            assertNull("at " + at, shadowOf(splash.get()).getNextStartedActivity());
        }
    }
}
