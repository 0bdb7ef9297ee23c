/*
 * Adapts a view Animation listener to AnimationCallbacks, passing the stored view along: start
 * goes to onViewAnimationStarted, end to onImageCategorySelected.
 */
package com.puzzle.app.anim;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hands the start and end of a view animation on to AnimationCallbacks with the view.
 */
public class ScaleAnimationListener implements Animation.AnimationListener {

    public final AnimationCallbacks callbacks;
    public final View view;

    public ScaleAnimationListener(AnimationCallbacks callbacks, View view) {
        this.callbacks = callbacks;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        callbacks.onViewAnimationStarted(view, animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        callbacks.onImageCategorySelected(view, animation);
    }

    /**
     * Repeats are ignored, so callbacks hear only the start and the end.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
