/*
 * Static empty bodies for two AnimationCallbacks methods; each takes the callbacks object first
 * and ignores all its arguments.
 */
package com.puzzle.app.anim;

import android.animation.Animator;
import android.view.View;

/**
 * Default bodies of AnimationCallbacks: each does nothing.
 */
public final class AnimationHelper {

    public static void onViewAnimatorEvent(AnimationCallbacks callbacks, View view, Animator animator) {
    }

    public static void onOffsetChanged(AnimationCallbacks callbacks, float offset, float step) {
    }
}
