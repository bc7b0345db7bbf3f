package compat;

import android.content.Context;

/**
 * Stand-in for AppCompat's AlertDialog, made by dialog.DialogBuilder.
 */
public class AppAlertDialog extends CompatDialog {

    public AppAlertDialog(Context context) {
        super(context);
    }
}
