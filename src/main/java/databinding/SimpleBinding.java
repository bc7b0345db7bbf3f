package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog's views: the root and its one text.
 */
public final class SimpleBinding {

    public final LinearLayout root;
    public final TextView text;

    public SimpleBinding(LinearLayout root, TextView text, int unused) {
        this.root = root;
        this.text = text;
    }
}
