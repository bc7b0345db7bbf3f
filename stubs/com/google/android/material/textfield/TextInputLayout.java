package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's TextInputLayout: a layout with its input frame.
 */
public class TextInputLayout extends LinearLayout {

    public final FrameLayout inputFrame;

    public TextInputLayout(Context context) {
        super(context);
        inputFrame = new FrameLayout(context);
        addView(inputFrame);
    }
}
