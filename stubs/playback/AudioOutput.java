package playback;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for Media3's default audio sink: the shared state of its background audio track
 * releases (the lock, the count still pending, the executor running them).
 */
public final class AudioOutput {

    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService executor;
}
