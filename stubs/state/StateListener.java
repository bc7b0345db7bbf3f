package state;

/**
 * Stand-in for Chromium's merged application state listener, one object per kind.
 */
public final class StateListener {

    public StateListener(int unused) {
    }
}
