/*
 * Runnable that shows the given exception's message in a toast; both branches of kind take the
 * same action, so kind does not change the result.
 */
package app.task2;

import notify.Toaster;

public final class ShowErrorTask implements Runnable {
    public final int kind;

    public final Exception error;

    public ShowErrorTask(Exception exc, int kind) {
        this.kind = kind;
        this.error = exc;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Toaster.show(this.error.getMessage());
                break;
            default:
                Toaster.show(this.error.getMessage());
                break;
        }
    }
}
