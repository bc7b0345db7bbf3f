package androidx.fragment.app;

import android.view.View;

import compat.CompatDialog;

/**
 * Stand-in for AndroidX DialogFragment: n0 shows its view in a dialog, kept in the manager while
 * shown.
 */
public class l_2 extends t_2 {

    public void n0(FragmentManager manager, String tag) {
        View view = manager.add(null, this);
        CompatDialog dialog = new CompatDialog(activity);
        dialog.setView(view);
        dialog.setOnDismissListener(d -> manager.remove(this));
        dialog.show();
    }
}
