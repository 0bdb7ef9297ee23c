package app.anim;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

/**
 * Animation events of one view; ViewAnimationCallbacks holds the defaults.
 */
public interface ViewAnimationCallback {
    void onAnimationEnd(View view, Animation animation);

    void onAnimationStart(View view, Animation animation);

    void onAnimatorEvent(View view, Animator animator);

    void onOffsetChanged(float x, float y);
}
