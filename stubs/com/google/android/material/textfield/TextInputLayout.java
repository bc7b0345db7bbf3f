package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's TextInputLayout: a layout whose input frame is d.
 */
public class TextInputLayout extends LinearLayout {

    public final FrameLayout d;

    public TextInputLayout(Context context) {
        super(context);
        d = new FrameLayout(context);
        addView(d);
    }
}
