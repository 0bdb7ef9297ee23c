package app.anim;

import android.animation.Animator;
import android.view.View;

/**
 * Told by ViewAnimatorListener when a view's animator ends.
 */
public interface ViewAnimationListener {
    void onAnimatorFinished(View view, Animator animator);

    void onAnimationProgress(float transitionPos, float animPos);
}
