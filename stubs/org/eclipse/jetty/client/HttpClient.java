package org.eclipse.jetty.client;

import logging.EventLogger;

/** Stand-in for Jetty's HTTP client class: LOG is its logger. */
public final class HttpClient {

    public static final EventLogger LOG = new EventLogger();
}
