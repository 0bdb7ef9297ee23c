package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that tells the callback the view's animation ended; there is no Animation
 * object, so null is passed.
 */
public class ViewAnimatorEndListener extends AnimatorListenerAdapter {

    public final ViewAnimationCallback callback;
    public final View view;

    public ViewAnimatorEndListener(ViewAnimationCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onAnimationEnd(view, null);
    }
}
