package b.m.a.a;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Stand-in for the androidx ease interpolator: the framework's ease in/out curve.
 */
public class a_2 extends AccelerateDecelerateInterpolator {
}
