package app.dialog;

import com.google.android.material.datepicker.h_2;

public final class DismissTaskRunnable implements Runnable {
    public final int kind;
    public final h_2 owner;

    public DismissTaskRunnable(h_2 callback, int kind) {
        this.kind = kind;
        this.owner = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((InfoPanel) this.owner.b).dialog.dismiss();
                break;
            default:
                ((InfoPanel) this.owner.b).dialog.dismiss();
                break;
        }
    }
}
