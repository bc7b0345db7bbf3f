package org.eclipse.jetty.client;

import logging.EventLogger;

/** Stand-in for Jetty's HTTP client class: b is its logger. */
public final class u_2 {

    public static final EventLogger b = new EventLogger();
}
