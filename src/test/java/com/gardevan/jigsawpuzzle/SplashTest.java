package com.gardevan.jigsawpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gardevan.jigsawpuzzle.activity.MainActivity;
import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Job 1: the splash fades in its text, shows the loading dots, then opens PuzzleActivity and finishes. */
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
}
