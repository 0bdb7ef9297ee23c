package com.puzzle.app.anim;

/**
 * Marker for the callback passed to b.u.a_2.e.
 */
public interface AnimationEndCallback {
}
