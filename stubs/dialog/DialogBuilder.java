package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import compat.AppAlertDialog;

/**
 * Stand-in for AppCompat's AlertDialog.Builder: makes a compat.AppAlertDialog.
 */
public class DialogBuilder {

    public static final class Params {
        public boolean cancelable = true;
    }

    public final Params params = new Params();
    private final Context context;
    private CharSequence title;
    private View view;
    private int negativeText;
    private DialogInterface.OnClickListener negative;
    private boolean hasPositive;
    private DialogInterface.OnClickListener positive;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.negativeText = textId;
        this.negative = listener;
        return this;
    }

    /**
     * Unlike AppCompat's builder, this method takes no text; create() always labels the button
     * with the platform's OK string.
     */
    public DialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        this.hasPositive = true;
        this.positive = listener;
        return this;
    }

    public AppAlertDialog create() {
        AppAlertDialog dialog = new AppAlertDialog(context);
        dialog.setTitle(title);
        dialog.setView(view);
        if (negativeText != 0) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(negativeText), negative);
        if (hasPositive) dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), positive);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
