package common;

import parse.ParseListener;

/**
 * A time-machine parse under way: its listener gets the result.
 */
public final class ParseSession {

    public ParseListener listener;
}
