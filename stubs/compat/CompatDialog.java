/*
 * Unlike AppCompatDialog, which extends the platform's plain Dialog, this is an AlertDialog.
 */
package compat;

import android.content.Context;

/**
 * Stand-in for AppCompatDialog.
 */
public class CompatDialog extends BaseDialog {

    public CompatDialog(Context context) {
        super(context);
    }
}
