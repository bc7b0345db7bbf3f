package net;

import java.io.IOException;

/** Stand-in for Jetty's connection: handle() works on it and returns the connection to go on with. */
public interface ConnectionHandler {

    ConnectionHandler handle() throws IOException;
}
