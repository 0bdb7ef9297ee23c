package com.puzzle.app.anim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.gardevan.jigsawpuzzle.activity.PuzzleActivity;

/**
 * Short fade of a view.
 */
public class FadeAnimation {

    /**
     * Fades the view out over 500 ms; at the end PuzzleActivity.FadeListener sets it back to full
     * opacity. The callback is not used and may be null.
     */
    public static void fadeOutAndBack(View view, AnimationEndCallback callback) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, 0f);
        fade.setDuration(500L);
        fade.addListener(new PuzzleActivity.FadeListener(view));
        fade.start();
    }
}
