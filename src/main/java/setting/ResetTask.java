package setting;

import app.task2.MainTask;

import com.tornerix.android.tv.App;

/**
 * Resets the config: the database goes, then MainTask 14 reloads for the owner.
 */
public final class ResetTask implements Runnable {

    public final SourceFragment owner;

    public ResetTask(SourceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        App.instance.deleteDatabase("app.db");
        App.post(new MainTask(14, this));
    }
}
