/*
 * Lists choices in one-line rows of the platform's simple list layout, and keeps a public position
 * index beside them.
 */
package com.tornerix.android.tv.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows items to choose from; position is the chosen one.
 */
public final class ChoiceAdapter extends ArrayAdapter<Object> {

    public final ArrayList<Object> items;
    public int position;

    public ChoiceAdapter(Context context, List<?> items) {
        // The copy lets a list of any element type be shown. The adapter and items then share this
        // one copy, so a change made through either shows in both.
        this(context, new ArrayList<Object>(items));
    }

    private ChoiceAdapter(Context context, ArrayList<Object> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
    }
}
