/*
 * A delayed task that closes the panel's dialog. Both kind branches act the same;
 * ActionClickListener uses 0 after the token check and 1 after the URL check.
 */
package app.dialog;

public final class DismissRunnable implements Runnable {
    public final int kind;
    public final InfoPanel owner;

    public DismissRunnable(InfoPanel panel, int kind) {
        this.kind = kind;
        this.owner = panel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.dialog.dismiss();
                break;
            default:
                this.owner.dialog.dismiss();
                break;
        }
    }
}
