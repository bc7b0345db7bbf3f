package org.chromium.base;

import observer.ListenerList;
import state.StateListener;

/**
 * Stand-in for Chromium's application status: the app's state listener and the list of
 * listeners told of state changes.
 */
public final class ApplicationStatus {

    public static StateListener applicationStateListener;
    public static ListenerList applicationStateListeners;
}
