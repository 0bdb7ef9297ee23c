/*
 * Robolectric tests of PuzzleActivity's category screen: what a card tap does (scale, alpha dip,
 * then the grid fragment it opens) and the pivot of that scale for each of the four cards.
 */
package com.gardevan.jigsawpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.Fragment;

import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /** A card tap grows the card, dips its alpha and back to 1, then the grid replaces the cards panel. */
    @Test
    public void cardTapOpensGrid() {
        PuzzleActivity activity = App.categories();
        View card = activity.findViewById(R.id.constraint_animals);
        card.performClick();
        assertTrue(card.getAnimation() instanceof ScaleAnimation);
        float least = 1f;
        // Runs queued main-looper tasks one at a time and keeps the lowest alpha seen, because the
        // alpha is back at 1 by the time a plain idle returns.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            least = Math.min(least, card.getAlpha());
        }
        // Lets the rest of the animation and the fragment transaction finish.
        App.idle(1500);
        assertTrue(least < 0.5f);
        assertEquals(1f, card.getAlpha(), 0f);
        Fragment grid = activity.getSupportFragmentManager().findFragmentByTag("SelectFragment");
        assertTrue(grid.isVisible());
        // The grid's view sits in constraint_mid_select while the cards panel becomes INVISIBLE.
        assertSame(activity.findViewById(R.id.constraint_mid_select), grid.getView().getParent());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.constraint_mid_activity).getVisibility());
    }

    /** PuzzleActivity.onClick: the card grows 1 to 2.2 from the corner of its screen quadrant. */
    @Test
    public void scalePivotFollowsQuadrant() {
        PuzzleActivity activity = App.categories();
        // Each row is card id, expected pivot X value, expected pivot Y value; travel, for
        // example, expects (0, 1).
        int[][] cards = {{R.id.constraint_my_photos, 0, 0}, {R.id.constraint_animals, 1, 0},
                {R.id.constraint_travel, 0, 1}, {R.id.constraint_natural, 1, 1}};
        for (int[] c : cards) {
            View card = activity.findViewById(c[0]);
            card.performClick();
            ScaleAnimation a = (ScaleAnimation) card.getAnimation();
            // ReflectionHelpers reads ScaleAnimation's private fields, which have no getters; only
            // mFromX and mToY of the scale range are checked.
            assertEquals(1f, (float) ReflectionHelpers.getField(a, "mFromX"), 0f);
            assertEquals(2.2f, (float) ReflectionHelpers.getField(a, "mToY"), 0f);
            assertEquals(c[1], (float) ReflectionHelpers.getField(a, "mPivotXValue"), 0f);
            assertEquals(c[2], (float) ReflectionHelpers.getField(a, "mPivotYValue"), 0f);
        }
    }
}
