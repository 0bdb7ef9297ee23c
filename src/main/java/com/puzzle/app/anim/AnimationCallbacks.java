package com.puzzle.app.anim;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

/**
 * Animation events of a category card; AnimationHelper holds defaults.
 */
public interface AnimationCallbacks {
    /** The card's animation ended. */
    void onImageCategorySelected(View view, Animation animation);

    void onViewAnimationStarted(View view, Animation animation);

    void onViewAnimatorEvent(View view, Animator animator);

    void onOffsetChanged(float offset, float step);
}
