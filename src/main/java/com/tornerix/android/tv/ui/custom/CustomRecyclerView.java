package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.widget.ListView;

/**
 * A list that f0 scrolls to a position, selecting it.
 */
public class CustomRecyclerView extends ListView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public void f0(int position) {
        setSelection(position);
    }
}
