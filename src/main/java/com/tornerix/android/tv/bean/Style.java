package com.tornerix.android.tv.bean;

/**
 * How a list shows its items: the shape ("oval" or another) and the width to height ratio.
 */
public final class Style {

    private final String type;
    private final float ratio;

    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }

    public boolean isLand() {
        return ratio > 1;
    }

    public boolean isOval() {
        return "oval".equals(type);
    }

    public float getRatio() {
        return ratio;
    }
}
