package org.eclipse.jetty.client;

/** Stand-in for Jetty's HTTP exchange: its status, final from STATUS_COMPLETED on, and its event listener. */
public class HttpExchange {

    public static final int STATUS_COMPLETED = 7;
    public static final int STATUS_EXCEPTED = 9;

    public int status;

    public Listener listener;

    public synchronized boolean setStatus(int status) {
        if (this.status >= STATUS_COMPLETED) return false;
        this.status = status;
        return true;
    }

    public Listener getEventListener() {
        return listener;
    }

    public interface Listener {

        void onConnectionFailed(Throwable failure);
    }
}
