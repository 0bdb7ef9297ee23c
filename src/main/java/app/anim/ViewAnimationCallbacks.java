/*
 * Static empty bodies for three ViewAnimationCallback methods; each takes the callback first and
 * ignores all its arguments.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

/**
 * Default bodies of ViewAnimationCallback: each does nothing.
 */
public final class ViewAnimationCallbacks {

    public static void onAnimationStart(ViewAnimationCallback callback, View view, Animation animation) {
    }

    public static void onAnimatorEvent(ViewAnimationCallback callback, View view, Animator animator) {
    }

    public static void onOffsetChanged(ViewAnimationCallback callback, float x, float y) {
    }
}
