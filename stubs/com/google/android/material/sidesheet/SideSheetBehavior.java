package com.google.android.material.sidesheet;

import widget.DragHelper;

/**
 * Stand-in for Material's SideSheetBehavior: h is the sheet's state, i the drag helper moving it,
 * x(int) sets the state.
 */
public final class SideSheetBehavior {

    public int h;
    public DragHelper i;

    public void x(int state) {
        h = state;
    }
}
