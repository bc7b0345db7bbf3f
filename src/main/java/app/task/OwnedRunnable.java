/*
 * A Runnable whose run does nothing; it holds a TaskHolder, lets setOwner record an exclusive
 * owner thread, and forwards toString to the holder.
 */
package app.task;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final TaskHolder delegate;
    public static void setOwner(OwnedRunnable owner, Thread t) { owner.setExclusiveOwnerThread(t); }
    public OwnedRunnable(TaskHolder d){this.delegate=d;}
    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
