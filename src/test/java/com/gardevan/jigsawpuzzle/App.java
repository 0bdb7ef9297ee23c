package com.gardevan.jigsawpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.game.ImageSelectFragment;
import app.puzzle.game.PuzzleFragment;

import com.gardevan.jigsawpuzzle.activity.MainActivity;
import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Drives the app as a person would, from its launcher entry; shared by the tests. */
public final class App {

    private App() {
    }

    /** Runs the main looper's clock forward. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the launcher activity as the launcher does and returns it after its splash has run. */
    public static MainActivity splash() {
        // Thumbnails load on the calling thread, so a test sees them once the looper has run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(6000);
        return splash;
    }

    /** The category screen, opened by the splash. */
    public static PuzzleActivity categories() {
        Intent next = shadowOf(splash()).getNextStartedActivity();
        return Robolectric.buildActivity(PuzzleActivity.class, next).setup().get();
    }

    /** Taps a category card and returns the image grid it opens. */
    public static ImageSelectFragment grid(PuzzleActivity activity, int cardId) {
        activity.findViewById(cardId).performClick();
        idle(1500);
        return (ImageSelectFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectFragment");
    }

    /** The grid cell (its holder's item view) at a position, with its thumbnail loaded. */
    public static View cell(ImageSelectFragment grid, int position) {
        RecyclerView list = grid.recyclerView;
        idle(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (RecyclerView.getChildViewHolderInt(child).getAdapterPosition() == position) {
                return RecyclerView.getChildViewHolderInt(child).itemView;
            }
        }
        throw new AssertionError("no cell at " + position);
    }

    /** Where a view shows in its window: {left, top}. */
    public static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** Taps the grid cell and returns its piece dialog's view once the ad answer has come. */
    public static View pieceDialog(ImageSelectFragment grid, int position) {
        cell(grid, position).performClick();
        idle(100);
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.chosen_image).getParent()).getRootView();
    }

    /** Opens the first image of the animals grid, presses OK and returns the puzzle. */
    public static PuzzleFragment game(PuzzleActivity activity) {
        ImageSelectFragment grid = grid(activity, R.id.constraint_animals);
        pieceDialog(grid, 0).findViewById(R.id.btn_ok).performClick();
        idle(1000);
        return (PuzzleFragment) activity.getSupportFragmentManager().findFragmentByTag("GameFragment");
    }

    /** Drags a view with one finger from where it lies by (dx, dy) and lets go. */
    public static void drag(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        float x = view.getLeft() + 5;
        float y = view.getTop() + 5;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
