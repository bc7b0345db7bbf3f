package com.tornerix.android.tv.bean;

/**
 * A track of a stream (audio, video or text), selected or not.
 */
public final class Track {

    private final String name;
    private final boolean selected;

    public Track(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return name;
    }
}
