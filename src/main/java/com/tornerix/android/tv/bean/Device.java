package com.tornerix.android.tv.bean;

import com.github.catvod.utils.Prefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A device on the network, its name and address; the known ones are kept in the settings.
 */
public final class Device {

    public final String name;
    public final String url;

    public Device(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        return name;
    }

    public static List<Device> all() {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(Prefs.getString("devices", "[]"), Device[].class)));
    }

    public static void save(List<Device> devices) {
        Prefs.put(new Gson().toJson(devices), "devices");
    }

    public static void delete() {
        save(new ArrayList<>());
    }
}
