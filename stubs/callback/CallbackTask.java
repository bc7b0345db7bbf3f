package callback;

import audio.AudioConfig;
import listener.AudioListener;

/**
 * Stand-in for Media3's merged listener task; kind 12 tells the listener its audio track was
 * released.
 */
public final class CallbackTask implements Runnable {

    private final Object listener;
    private final Object data;
    private final int kind;

    public CallbackTask(Object listener, Object data, int kind) {
        this.listener = listener;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) ((AudioListener) listener).onAudioTrackReleased((AudioConfig) data);
    }
}
