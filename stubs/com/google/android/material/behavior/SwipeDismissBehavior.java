package com.google.android.material.behavior;

import widget.DragHelper;

/** Stand-in for Material's swipe-to-dismiss behavior: viewDragHelper is the drag helper settling the swiped view. */
public class SwipeDismissBehavior {

    public DragHelper viewDragHelper;
}
