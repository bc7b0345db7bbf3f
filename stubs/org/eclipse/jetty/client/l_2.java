package org.eclipse.jetty.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Jetty's HTTP destination: a the queued exchanges, l the open connection count, connections the open ones. */
public class l_2 {

    public final List<p_2> a = new ArrayList<>();

    public final List<e> connections = new ArrayList<>();

    public int l;

    /** Takes a connection back; a closed one is dropped. */
    public synchronized void d(e connection, boolean closed) throws IOException {
        if (closed) connections.remove(connection);
    }
}
