/*
 * Robolectric tests of the BACK key in PuzzleActivity: a double-press rule while a game is shown,
 * and the grid to categories to exit path otherwise. Each test drives the app from launch through
 * the App helpers and advances the looper's clock between presses.
 */
package com.gardevan.jigsawpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    /** In a game the first BACK only toasts; one after 2 s toasts again; a second within 2 s leaves the game. */
    @Test
    public void backTwiceLeavesGame() {
        PuzzleActivity a = App.categories();
        App.game(a);
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("GameFragment"));
        // A press 2000 ms after the first is outside the window, so it toasts again and the game
        // stays.
        App.idle(2000);
        a.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("GameFragment"));
        // 1900 ms after the second press is inside the window, which is measured from that press,
        // so this one leaves without a toast.
        App.idle(1900);
        a.onBackPressed();
        // Lets the fragment removal finish before the checks.
        App.idle(500);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("GameFragment"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.constraint_mid_select).getVisibility());
        assertFalse(a.isFinishing());
    }

    /** Without a game BACK goes grid to categories (list cleared), then exits. */
    @Test
    public void backFromGridThenExit() {
        PuzzleActivity a = App.categories();
        App.grid(a, R.id.constraint_travel);
        // The travel grid filled imageNames with six entries; BACK must empty it.
        assertEquals(6, a.imageNames.size());
        a.onBackPressed();
        App.idle(500);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("SelectFragment"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.constraint_mid_activity).getVisibility());
        assertTrue(a.imageNames.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        // With no fragment left, BACK finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
