package com.google.android.material.sidesheet;

import widget.DragHelper;

/**
 * Stand-in for Material's SideSheetBehavior: state is the sheet's state, viewDragHelper the drag
 * helper moving it, setStateInternal(int) sets the state.
 */
public final class SideSheetBehavior {

    public static final int STATE_SETTLING = 2;

    public int state;
    public DragHelper viewDragHelper;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
