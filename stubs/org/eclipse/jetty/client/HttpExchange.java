package org.eclipse.jetty.client;

/** Stand-in for Jetty's HTTP exchange: its status, final from 7 (completed) on, and its event listener. */
public class HttpExchange {

    public int status;

    public Listener listener;

    public synchronized boolean setStatus(int status) {
        if (this.status >= 7) return false;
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
