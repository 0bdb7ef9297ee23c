package com.puzzle.app.anim;

/**
 * Marker for the callback passed to FadeAnimation.fadeOutAndBack.
 */
public interface AnimationEndCallback {
}
