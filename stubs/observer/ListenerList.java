package observer;

import java.util.ArrayList;

/**
 * Stand-in for Chromium's observer list: the listeners in the order added.
 */
public final class ListenerList extends ArrayList<Object> {
}
