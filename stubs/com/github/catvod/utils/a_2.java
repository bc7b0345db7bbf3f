package com.github.catvod.utils;

/**
 * Stand-in for the catvod library's update server addresses. The base address is a setting
 * (system property "update.server"), so a run points it at a local server.
 */
public final class a_2 {

    public static String a = System.getProperty("update.server", "http://127.0.0.1:8080/");

    public static String b(String path, String name) {
        return a + path + "/" + name;
    }
}
