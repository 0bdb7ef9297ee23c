package com.gardevan.jigsawpuzzle.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

/**
 * A row of three white dots that grow and shrink in turn while drawn.
 */
public class ViewLoadingDotsGrow extends LinearLayout {

    public ViewLoadingDotsGrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            View dot = new View(context);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
            // One hump per cycle; each dot peaks a third of a cycle after the one before it.
            float shift = -i / 3f;
            ScaleAnimation grow = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            grow.setInterpolator(t -> (float) Math.abs(Math.sin(Math.PI * (t + shift))));
            grow.setDuration(1200L);
            grow.setRepeatCount(Animation.INFINITE);
            dot.startAnimation(grow);
        }
    }
}
