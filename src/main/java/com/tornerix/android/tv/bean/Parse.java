package com.tornerix.android.tv.bean;

/**
 * A json parser: its name and its address, which is asked with the video address appended.
 */
public final class Parse {

    private final String name;
    private final String url;

    public Parse(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
