package androidx.fragment.app;

import android.view.View;

import compat.CompatDialog;

/**
 * Stand-in for AndroidX DialogFragment: show puts its view in a dialog, kept in the manager while
 * shown.
 */
public class DialogFragment extends Fragment {

    public void show(FragmentManager manager, String tag) {
        View view = manager.add(null, this);
        CompatDialog dialog = new CompatDialog(activity);
        dialog.setView(view);
        dialog.setOnDismissListener(d -> manager.remove(this));
        dialog.show();
    }
}
