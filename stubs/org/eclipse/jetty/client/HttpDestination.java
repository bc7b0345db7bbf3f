package org.eclipse.jetty.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Jetty's HTTP destination: queue the waiting exchanges, pendingConnections the
 * connections being opened, connections the open ones.
 */
public class HttpDestination {

    public final List<HttpExchange> queue = new ArrayList<>();

    public final List<HttpConnection> connections = new ArrayList<>();

    public int pendingConnections;

    /** Takes a connection back; a closed one is dropped. */
    public synchronized void returnConnection(HttpConnection connection, boolean closed) throws IOException {
        if (closed) connections.remove(connection);
    }
}
