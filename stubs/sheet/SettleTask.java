package sheet;

import app.task2.MainTask;

import com.tornerix.android.tv.App;

/**
 * Stand-in for Material's side sheet settling tracker: settle posts MainTask 16 once for the next
 * frame, which moves the sheet toward targetState.
 */
public final class SettleTask {

    public boolean posted;
    public final Object behavior;
    public int targetState;

    public SettleTask(Object behavior) {
        this.behavior = behavior;
    }

    public void settle(int state) {
        targetState = state;
        if (posted) return;
        posted = true;
        App.post(new MainTask(16, this), 16);
    }
}
