package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.widget.ListView;

/**
 * A list that scrollToPosition scrolls to a position, selecting it.
 */
public class CustomRecyclerView extends ListView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public void scrollToPosition(int position) {
        setSelection(position);
    }
}
