package com.github.catvod.utils;

/**
 * Stand-in for the catvod library's update server addresses. The base address is a setting
 * (system property "update.server"), so a run points it at a local server.
 */
public final class Server {

    public static String base = System.getProperty("update.server", "http://127.0.0.1:8080/");

    public static String url(String path, String name) {
        return base + path + "/" + name;
    }
}
