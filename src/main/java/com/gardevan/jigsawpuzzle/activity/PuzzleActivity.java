/*
 * Hosts the category screen, where tapping one of four category cards scales it up toward the
 * screen centre. Choosing a category through onImageCategorySelected fills imageNames and shows an
 * ImageSelectFragment. The fragment is added in a transaction built directly on BackStackRecord,
 * which also hides previously added fragments. Back presses ask for confirmation while a fragment
 * tagged GameFragment exists. onCreate wires the card clicks and runs the ads library setup. The
 * AnimationCallbacks and PuzzleHost callbacks are forwarded to AnimationHelper and FadeAnimation.
 */
package com.gardevan.jigsawpuzzle.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.puzzle.app.anim.AnimationCallbacks;
import com.puzzle.app.anim.AnimationEndCallback;
import com.puzzle.app.anim.AnimationHelper;
import com.puzzle.app.anim.FadeAnimation;
import com.puzzle.app.anim.ScaleAnimationListener;
import app.puzzle.FadeInRunnable;
import app.puzzle.NoOpListener;
import app.puzzle.game.PuzzleHost;
import app.puzzle.game.ImageSelectFragment;

import c.c.b.b.e.a.br;
import c.c.b.b.e.a.bv;
import c.c.b.b.e.a.e50;
import c.c.b.b.e.a.i50;
import c.c.b.b.e.a.ot;
import c.c.b.b.e.a.pt;
import c.c.b.b.e.a.qt;
import c.c.b.b.e.a.rt;
import c.c.b.b.e.a.te0;
import c.c.b.b.e.a.tu;

import com.gardevan.jigsawpuzzle.R;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Objects;

public class PuzzleActivity extends AppCompatActivity implements View.OnClickListener, AnimationCallbacks, PuzzleHost {

    /**
     * Every select fragment added by showSelectFragment, in order. Entries are never removed in
     * this class, and showSelectFragment walks the list to hide the older ones that are still
     * added.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Filled in onImageCategorySelected; this class only appends to it and never clears it.
     */
    public ArrayList<String> imageNames;
    /**
     * Set by the first BACK while a game is showing and cleared by a Handler 2000 ms later. It
     * decides whether the next BACK is passed on.
     */
    public boolean exitPending;

    // Shows the select fragment; when newly added it goes on the back stack and other added fragments are hidden
    public final void showSelectFragment(int imageCategory) {
        // Pending transactions run first, so the isAdded checks on the entries of fragments below
        // see the manager's current state.
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.executePendingTransactions();
        findViewById(R.id.constraint_mid_activity).setVisibility(View.INVISIBLE);
        Fragment selectFragment = new ImageSelectFragment(imageNames ,this);

        if (!selectFragment.isAdded()) {
            // The new fragment is appended before the index search, so the search below always
            // finds a match.
            fragments.add(selectFragment);

            int fragmentPosition = -1;

            // Stops at the first entry whose hashCode equals the new fragment's, and that index is
            // left out of the hide ops below. For example, with two earlier entries the new
            // fragment sits at index 2, so position is 2 unless an earlier entry shares its hash.
            for (int i = 0; i < fragments.size(); i++) {
                if (selectFragment.hashCode() == fragments.get(i).hashCode()) {
                    fragmentPosition = i;
                    break;
                }
            }

            // Builds the transaction by hand: fade animators for enter, exit, pop-enter and
            // pop-exit, then an add of the new fragment into constraint_mid_select under the tag
            // SelectFragment.
            BackStackRecord ft = new BackStackRecord(getSupportFragmentManager());
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
            ft.doAddOp(R.id.constraint_mid_select, selectFragment, "SelectFragment", FragmentTransaction.OP_ADD);
            // Read after doAddOp, which stores the tag given there on the fragment, so the
            // back-stack entry is named SelectFragment. Popping that entry undoes the add and the
            // hides recorded in this same transaction.
            String backStackName = selectFragment.mTag;
            // When mAllowAddToBackStack is false, this throws before any back-stack name is set.
            if (!ft.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            } else {
                ft.mAddToBackStack = true;
                ft.mName = backStackName;
                ft.show(selectFragment);
                // Every other fragment in the list that is still added is hidden in this same
                // transaction, leaving only the new select fragment visible. A fragment owned by
                // another FragmentManager makes the method throw before commit.
                for (int i = 0; i <fragments.size(); i++) {
                    if (fragments.get(i).isAdded() && i != fragmentPosition) {
                        final Fragment f = fragments.get(i);
                        FragmentManager owner = f.mFragmentManager;
                        if (owner != null && owner != ft.mManager) {
                            throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                                    + f.toString() + " is already attached to a FragmentManager.");
                        }
                        ft.addOp(new FragmentTransaction.Op(FragmentTransaction.OP_HIDE, f));
                    }
                }

                // commit only schedules the transaction. The executePendingTransactions call at
                // the top of the next showSelectFragment makes its result visible to the isAdded
                // checks there.
                ft.commit();
            }
        } else {
            BackStackRecord ft = new BackStackRecord(getSupportFragmentManager());
            ft.mEnterAnim = android.R.animator.fade_in;
            ft.mExitAnim = android.R.animator.fade_out;
            ft.mPopEnterAnim = 0;
            ft.mPopExitAnim = 0;
            ft.replace(R.id.constraint_mid_select, selectFragment);
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentByTag("GameFragment") != null) {
            // While a GameFragment is present, the first BACK only shows a toast, and a second
            // BACK within 2000 ms goes to the BACK dispatcher. The select fragment is tagged "SelectFragment",
            // so it never triggers this prompt.
            if (exitPending) {
                getOnBackPressedDispatcher().onBackPressed();
            } else {
                exitPending = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // new Handler() binds to the current thread's Looper, which is the main thread
                // here, so the reset runs on the same thread that reads exitPending.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }

        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onClick(final View v) {
        // Raising the tapped card above its siblings keeps the enlarged card from being covered
        // while it scales.
        v.bringToFront();
        v.setVisibility(View.VISIBLE);
        // The quadrant tests below always set these values, because every point passes at least
        // one test. On a half-screen boundary several tests pass and the last one wins. For
        // example, on a 1080x1920 display a card at x=540, y=300 passes the first and second
        // tests, so pivotX ends as 1 and pivotY as 0.
        float fromX = 0, fromY = 0, toX = 0, toY = 0;
        float pivotXValue = 0f, pivotYValue = 0f;


        // The card's X and Y (its top-left corner within its parent) are compared with the integer
        // halves of the display width and height in pixels. A card in the top-left quadrant scales
        // from its own top-left corner, so it grows toward the centre.
        if (v.getX() <= v.getContext().getResources().getDisplayMetrics().widthPixels / 2
                &&
                v.getY() <= v.getContext().getResources().getDisplayMetrics().heightPixels / 2) {
            fromX = 1;
            fromY = 1;
            toX = 2.2f;
            toY = 2.2f;

        }
        // Top-right: the pivot moves to the card's right edge, so it grows left and down.
        if (v.getX() >= v.getContext().getResources().getDisplayMetrics().widthPixels / 2
                &&
                v.getY() <= v.getContext().getResources().getDisplayMetrics().heightPixels / 2) {
            fromX = 1;
            fromY = 1;
            toX = 2.2f;
            toY = 2.2f;
            pivotXValue = 1;

        }
        // Bottom-left: the pivot moves to the card's bottom edge, so it grows right and up.
        if (v.getX() <= v.getContext().getResources().getDisplayMetrics().widthPixels / 2
                &&
                v.getY() >= v.getContext().getResources().getDisplayMetrics().heightPixels / 2) {
            fromX = 1;
            fromY = 1;
            toX = 2.2f;
            toY = 2.2f;
            pivotYValue = 1;
        }
        // Bottom-right: the pivot sits at the card's bottom-right corner, so it grows up and left.
        if (v.getX() >= v.getContext().getResources().getDisplayMetrics().widthPixels / 2
                &&
                v.getY() >= v.getContext().getResources().getDisplayMetrics().heightPixels / 2) {
            fromX = 1;
            fromY = 1;
            toX = 2.2f;
            toY = 2.2f;
            pivotXValue = 1;
            pivotYValue = 1;
        }
        // RELATIVE_TO_SELF makes the pivots fractions of the card's own size, where 0 is its left
        // or top edge and 1 its right or bottom edge. The card goes from 1x to 2.2x in both
        // directions.
        ScaleAnimation scaleCards = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotXValue, Animation.RELATIVE_TO_SELF, pivotYValue);
        scaleCards.setAnimationListener(new ScaleAnimationListener(this, v));
        // Filling before and after keeps the 1x scale before the start and holds 2.2x once the 700
        // ms end. The card stays enlarged until clearAnimation is called on it, as
        // onImageCategorySelected does 500 ms after it runs.
        scaleCards.setFillEnabled(true);
        scaleCards.setFillBefore(true);
        scaleCards.setFillAfter(true);
        scaleCards.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleCards.setDuration(700);
        v.startAnimation(scaleCards);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_puzzle);
        // All four category cards route taps to onClick. The lists created below are ready before
        // any tap arrives, since taps are delivered on this thread after onCreate returns.
        findViewById(R.id.constraint_my_photos).setOnClickListener(this);
        findViewById(R.id.constraint_animals).setOnClickListener(this);
        findViewById(R.id.constraint_travel).setOnClickListener(this);
        findViewById(R.id.constraint_natural).setOnClickListener(this);

        fragments = new ArrayList<>();
        imageNames = new ArrayList<>();

        // Initialize the Mobile Ads SDK, registering the listener for completion
        NoOpListener adsListener = new NoOpListener(this);
        // Runs under the lock on adsManager.b and takes one of three branches. If d is already
        // set, the listener is only added to a. If e is set, the listener is called at once with
        // c(). Otherwise d is set, the listener is added to a, and the setup calls in the try run.
        rt adsManager = rt.a();
        synchronized (adsManager.b) {
            if (adsManager.d) {
                rt.a().a.add(adsListener);
            } else if (adsManager.e) {
                adsListener.onInitializationComplete(adsManager.c());
            } else {
                adsManager.d = true;
                rt.a().a.add(adsListener);
                try {
                    // e50.b is created on the first pass through here and reused after that.
                    if (e50.b == null) {
                        e50.b = new e50();
                    }
                    e50.b.a(this, null);
                    adsManager.d(this);
                    adsManager.c_4.Y2(new qt(adsManager));
                    adsManager.c_4.D3(new i50());
                    adsManager.c_4.b();
                    adsManager.c_4.g2(null, new ObjectWrapper<>(null));
                    Objects.requireNonNull(adsManager.f);
                    Objects.requireNonNull(adsManager.f);
                    bv.a(this);
                    tu<Boolean> initFlag = bv.i3;
                    // This branch runs only when the bv.i3 flag reads false and adsManager.b()
                    // does not end in "0". It logs the message below, stores a new pt in g, and
                    // posts an ot carrying the listener to te0.b.
                    if (!br.d.c.a(initFlag).booleanValue() && !adsManager.b().endsWith("0")) {
                        c.c.b.b.a.v.a_2.G2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new pt(adsManager);
                        te0.b.post(new ot(adsManager, adsListener));
                    }
                } catch (RemoteException e) {
                    // The exception is logged and not rethrown, and d stays set, so later passes
                    // only take the first branch and add their listener to a.
                    c.c.b.b.a.v.a_2.R2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }

    @Override
    public void onImageCategorySelected(View v, Animation anim) {
        // Clearing the animation drops the card's held 2.2x scale 500 ms after the choice,
        // returning it to its own size.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.clearAnimation();
            }
        }, 500);
        // Names must be added before showSelectFragment, which hands this same list to
        // ImageSelectFragment. An unlisted id adds nothing and shows no fragment.
        switch (v.getId()) {
            case R.id.constraint_animals:
                imageNames.add("zebra_animals.jpg");
                imageNames.add("deer_animals.jpg");
                imageNames.add("camel_animals.jpg");
                imageNames.add("horse_animals.jpg");
                imageNames.add("turtle_animals.jpg");
                imageNames.add("monkeys_animals.jpg");
                showSelectFragment(2);
                break;
            case R.id.constraint_travel:
                imageNames.add("mountain_travel.jpg");
                imageNames.add("apartment_travel.jpg");
                imageNames.add("nha_trang_travel.jpg");
                imageNames.add("dalat_travel.jpg");
                imageNames.add("manarona_travel.jpg");
                imageNames.add("effel_travel.jpg");
                showSelectFragment(3);
                break;
            case R.id.constraint_natural:
                imageNames.add("winter_forest_natural.jpg");
                imageNames.add("sunflower_natural.jpg");
                imageNames.add("palm_natural.jpg");
                imageNames.add("tuylyp_natural.jpg");
                imageNames.add("green_leaf_natural.jpg");
                imageNames.add("white_rose_natural.jpg");
                showSelectFragment(4);
                break;
            case R.id.constraint_my_photos:
                imageNames.add("camera");
                imageNames.add("photo");
                showSelectFragment(1);
                break;
        }
    }

    @Override
    public void onViewAnimatorEvent(View v, Animator animation) {
        // Delegates to AnimationHelper with this activity as the host, as onOffsetChanged does.
        AnimationHelper.onViewAnimatorEvent(this, v, animation);
    }

    @Override
    public void onViewAnimationStarted(View view, Animation anim) {
        // The anonymous AnimationEndCallback overrides nothing, so this call adds no end handling
        // of its own.
        FadeAnimation.fadeOutAndBack(view, new AnimationEndCallback() {
        });
    }

    @Override
    public void onOffsetChanged(float offset, float step) {
        AnimationHelper.onOffsetChanged(this, offset, step);
    }

    /**
     * This override and the three after it only call super and add no behaviour.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** Ends the fade-out of FadeAnimation.fadeOutAndBack: posts a FadeInRunnable that sets view back to full opacity. */
    public static class FadeListener extends AnimatorListenerAdapter {
        public final View view;

        public FadeListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Posting puts the fade-in on the view's message queue, so it starts after this end
            // callback returns rather than inside it.
            view.post(new FadeInRunnable(this));
        }
    }
}
