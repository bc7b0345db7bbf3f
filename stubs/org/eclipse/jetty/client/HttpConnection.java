package org.eclipse.jetty.client;

import net.ConnectionHandler;

/** Stand-in for Jetty's HTTP client connection. */
public abstract class HttpConnection implements ConnectionHandler {
}
