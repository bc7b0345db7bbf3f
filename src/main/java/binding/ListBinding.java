/*
 * Wraps a single CustomRecyclerView made from the given context, which serves as both the list and
 * the root. This makes recycler and getRoot() the same object.
 */
package binding;

import android.content.Context;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

/**
 * A list's binding: its recycler is the root.
 */
public final class ListBinding implements viewbinding.Binding {

    public final CustomRecyclerView recycler;

    public ListBinding(Context context) {
        recycler = new CustomRecyclerView(context);
    }

    @Override
    public CustomRecyclerView getRoot() {
        return recycler;
    }
}
