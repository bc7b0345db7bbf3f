/*
 * Runnable that shows its message string as a toast. Kinds 0 to 5 and the default branch all do
 * the same thing, so the output is identical for any kind value.
 */
package app.task2;

import notify.Toaster;

public final class ShowMessageTask implements Runnable {
    public final int kind;

    public final String message;

    /**
     * Takes the message first and the kind second, the reverse of the field order.
     */
    public ShowMessageTask(String str, int kind) {
        this.kind = kind;
        this.message = str;
    }

    @Override
    public final void run() {
        String str = this.message;
        switch (this.kind) {
            case 0:
                Toaster.show(str);
                break;
            case 1:
                Toaster.show(str);
                break;
            case 2:
                Toaster.show(str);
                break;
            case 3:
                Toaster.show(str);
                break;
            case 4:
                Toaster.show(str);
                break;
            case 5:
                Toaster.show(str);
                break;
            default:
                Toaster.show(str);
                break;
        }
    }
}
