package app.puzzle.game;

import android.animation.Animator;
import android.view.View;

import app.anim.ViewAnimationListener;

import b.l.b.c0;

import com.gardevan.jigsawpuzzle.R;

/**
 * When the selection animation ends, this hides the selection panel and shows a new PuzzleFragment
 * in constraint_content.
 */
public class GameStartAnimationListener implements ViewAnimationListener {
    public final ImageSelectFragment fragment;
    public final int columns;
    public final int rows;
    public final String imagePath;

    public GameStartAnimationListener(ImageSelectFragment firstFragment, int rows, int columns, String imagePath) {
        this.fragment = firstFragment;
        this.columns = columns;
        this.rows = rows;
        this.imagePath = imagePath;
    }

    @Override
    public void onAnimatorFinished(View sender, Animator anim) {
        fragment.h().findViewById(R.id.constraint_mid_select).setVisibility(View.INVISIBLE);

        // A new fragment is built every time from the stored columns, rows and image path.
        b.l.b.m fragment = new PuzzleFragment(
                this.columns,
                this.rows,
                this.imagePath,
                false,
                this.fragment::onCompleted
        );

        // show the game fragment, adding it to the back stack on first use
        boolean added = fragment.E();
        c0 manager = this.fragment.h().A();
        b.l.b.a_2 transaction;
        if (!added) {
            transaction = new b.l.b.a_2(manager);
            transaction.e(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                    android.R.animator.fade_out);
            // This branch adds the fragment under the "GameFragment" tag.
            transaction.c(R.id.constraint_content, fragment, "GameFragment", 1);
            String fragmentTag = fragment.z;
            // This throws before commit when the transaction disallows back-stack use, so nothing
            // is shown.
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g = true;
            transaction.i = fragmentTag;
            transaction.n(fragment);
        } else {
            transaction = new b.l.b.a_2(manager);
            // This branch uses fades with no back-stack entry.
            transaction.b_4 = android.R.animator.fade_in;
            transaction.c_4 = android.R.animator.fade_out;
            transaction.d = 0;
            transaction.e = 0;
            transaction.d(R.id.constraint_content, fragment);
        }
        transaction.g();

        // Records the view that was tapped, set after the commit is requested.
        this.fragment.selectedView = sender;
    }

    @Override
    public void onAnimationProgress(float transitionPos, float animPos) {
    }
}
