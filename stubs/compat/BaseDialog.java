package compat;

import android.content.Context;

/**
 * Stand-in for AppCompat's dialog base: the framework's AlertDialog.
 */
public class BaseDialog extends android.app.AlertDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
