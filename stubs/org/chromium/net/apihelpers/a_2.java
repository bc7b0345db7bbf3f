package org.chromium.net.apihelpers;

/**
 * Stand-in for a library's merged event lambda: the event's time and kind.
 */
public final class a_2 {

    public final Object a;
    public final int kind;

    public a_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
