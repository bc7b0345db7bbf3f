package org.chromium.base;

import observer.ListenerList;
import state.StateListener;

/**
 * Stand-in for Chromium's application status: the app's state listener (c) and the list of
 * listeners told of state changes (d).
 */
public final class ApplicationStatus {

    public static StateListener c;
    public static ListenerList d;
}
