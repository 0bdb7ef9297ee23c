/*
 * Runs when the selection animation ends. It hides the selection panel, builds a PuzzleFragment
 * for the chosen image and grid size with the selecting fragment's onCompleted as its completion
 * callback, and commits it into the content container with fade animations. Finally it records the
 * animated view on the selecting fragment.
 */
package app.puzzle.game;

import android.animation.Animator;
import android.view.View;

import app.anim.ViewAnimationListener;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gardevan.jigsawpuzzle.R;

public class GameStartAnimationListener implements ViewAnimationListener {
    public final ImageSelectFragment fragment;
    public final int columns;
    public final int rows;
    public final String imagePath;

    /**
     * Takes rows before columns, while the PuzzleFragment built later receives columns first.
     */
    public GameStartAnimationListener(ImageSelectFragment firstFragment, int rows, int columns, String imagePath) {
        this.fragment = firstFragment;
        this.columns = columns;
        this.rows = rows;
        this.imagePath = imagePath;
    }

    @Override
    public void onAnimatorFinished(View sender, Animator anim) {
        fragment.requireActivity().findViewById(R.id.constraint_mid_select).setVisibility(View.INVISIBLE);

        Fragment gameFragment = new PuzzleFragment(
                this.columns,
                this.rows,
                this.imagePath,
                false,
                this.fragment::onCompleted
        );

        // show the game fragment, adding it to the back stack on first use
        boolean added = gameFragment.isAdded();
        FragmentManager manager = this.fragment.requireActivity().getSupportFragmentManager();
        BackStackRecord transaction;
        if (!added) {
            // Setting fields on a BackStackRecord directly does, in the lines below, the same
            // check and assignments that FragmentTransaction.addToBackStack(name) makes.
            transaction = new BackStackRecord(manager);
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                    android.R.animator.fade_out);
            transaction.doAddOp(R.id.constraint_content, gameFragment, "GameFragment", FragmentTransaction.OP_ADD);
            // doAddOp stored the tag "GameFragment" on the fragment, so the back-stack entry
            // carries that name.
            String fragmentTag = gameFragment.mTag;
            if (!transaction.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.mAddToBackStack = true;
            transaction.mName = fragmentTag;
            transaction.show(gameFragment);
        } else {
            transaction = new BackStackRecord(manager);
            // This path sets enter and exit fades, clears the pop animations and replaces the
            // container's content without a back-stack entry.
            transaction.mEnterAnim = android.R.animator.fade_in;
            transaction.mExitAnim = android.R.animator.fade_out;
            transaction.mPopEnterAnim = 0;
            transaction.mPopExitAnim = 0;
            transaction.replace(R.id.constraint_content, gameFragment);
        }
        // commit() schedules the transaction, so the fragment appears on a later main-thread pass.
        transaction.commit();

        this.fragment.selectedView = sender;
    }

    @Override
    public void onAnimationProgress(float transitionPos, float animPos) {
    }
}
