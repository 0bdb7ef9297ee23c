/*
 * Shows a splash screen with a KenBurnsView background from splash3, a logo sliding in through the
 * translate_top_to_center animation, and a welcome text faded in by an ObjectAnimator. The
 * activity is that animator's listener. Its end callback schedules the loading dots and then the
 * switch to PuzzleActivity on the shared handler. onDestroy detaches the listener and clears the
 * handler, so no step runs after the screen is gone.
 */
package com.gardevan.jigsawpuzzle.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevan.jigsawpuzzle.R;
import com.gardevan.jigsawpuzzle.font.MaterialDesignIconsTextView;
import com.gardevan.jigsawpuzzle.view.kbv.KenBurnsView;
import com.gardevan.jigsawpuzzle.view.widget.ViewLoadingDotsGrow;
import com.puzzle.app.anim.FadeAnimation;

public class MainActivity extends AppCompatActivity implements Animator.AnimatorListener {
    public KenBurnsView backgroundView;
    public MaterialDesignIconsTextView logoView;
    public TextView welcomeText;
    /** Runs the delayed steps after the fade; onDestroy drops those not yet run. */
    public final Handler handler = new Handler();
    public ObjectAnimator anim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        backgroundView = findViewById(R.id.ken_burns_images);
        logoView = findViewById(R.id.logo);
        welcomeText = findViewById(R.id.welcome_text);

        backgroundView.setImageResource(R.drawable.splash3);
        logoView.setAlpha(1);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.translate_top_to_center);
        logoView.startAnimation(myAnim);
        // The text goes from alpha 0 to 1 over 500 ms after a 1700 ms delay, so the fade ends
        // about 2200 ms after onCreate. The later steps follow from there: dots at about 2700 ms
        // and the puzzle screen at about 4900 ms.
        anim = ObjectAnimator.ofFloat(welcomeText, "alpha", 0f, 1f);
        anim.setStartDelay(1700);
        anim.setDuration(500);
        anim.start();
        // Adding the listener after start still catches the end, because the fade cannot finish
        // before this call returns on the main thread.
        anim.addListener(this);    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final Intent intent = new Intent(this, PuzzleActivity.class);
        final ViewLoadingDotsGrow loadingDots = findViewById(R.id.loading_dots_grow);
        // These delays count from the end of the fade: the dots appear at 500 ms, fade out and back
        // at 2000 ms, and the puzzle screen opens at 2700 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDots.setVisibility(View.VISIBLE);
                loadingDots.setAlpha(1);
            }
        }, 500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FadeAnimation.fadeOutAndBack(loadingDots, null);
            }
        }, 2000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing the splash first means BACK on the puzzle screen does not return to
                // it. The override swaps in fade transitions for the switch.
                finish();
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, 2700);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash early must not open the puzzle screen later.
        anim.removeListener(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
