/*
 * Handles long clicks on an InfoPanel by copying one of its fields: kind 0 copies url, 1 copies
 * tsUrl, 2 copies header, and any other kind copies duration. Returning true consumes the long
 * click.
 */
package app.dialog;

import android.view.View;

import util.Utils;

public final class CopyLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final InfoPanel owner;

    public CopyLongClickListener(InfoPanel descriptor, int kind) {
        this.kind = kind;
        this.owner = descriptor;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                Utils.copy(this.owner.url);
                return true;
            case 1:
                Utils.copy(this.owner.tsUrl);
                return true;
            case 2:
                Utils.copy(this.owner.header);
                return true;
            default:
                Utils.copy(this.owner.duration);
                return true;
        }
    }
}
