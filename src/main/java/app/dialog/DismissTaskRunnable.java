/*
 * Closes the dialog of the InfoPanel held in a HolderCallback's value field. The cast requires
 * that value to be an InfoPanel, and both kind branches act the same.
 */
package app.dialog;

import callback.HolderCallback;

public final class DismissTaskRunnable implements Runnable {
    public final int kind;
    public final HolderCallback owner;

    public DismissTaskRunnable(HolderCallback callback, int kind) {
        this.kind = kind;
        this.owner = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((InfoPanel) this.owner.value).dialog.dismiss();
                break;
            default:
                ((InfoPanel) this.owner.value).dialog.dismiss();
                break;
        }
    }
}
