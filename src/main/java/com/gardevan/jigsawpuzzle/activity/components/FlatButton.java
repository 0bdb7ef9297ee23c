/*
 * Button subclass with no behaviour of its own; its two-argument constructor lets layouts inflate
 * it.
 */
package com.gardevan.jigsawpuzzle.activity.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Plain button used by the layouts.
 */
public class FlatButton extends Button {

    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
