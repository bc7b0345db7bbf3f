/*
 * Lists devices in one-line rows. items is the same list the adapter draws from, while getDevices
 * hands out a fresh copy that later changes to the adapter leave alone.
 */
package com.tornerix.android.tv.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.tornerix.android.tv.bean.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows devices by name.
 */
public final class DeviceAdapter extends ArrayAdapter<Device> {

    public final List<Device> items;

    public DeviceAdapter(Context context, List<Device> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
    }

    public ArrayList<Device> getDevices() {
        return new ArrayList<>(items);
    }
}
