package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that hands the end of the animation on to a ViewAnimationListener with the view.
 */
public class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final ViewAnimationListener listener;
    public final View view;

    public ViewAnimatorListener(ViewAnimationListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimatorFinished(view, animation);
    }
}
