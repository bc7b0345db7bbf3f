package org.chromium.net.impl;

/**
 * Stand-in for Cronet's request: a(request) marks it done.
 */
public final class CronetUrlRequest {

    public boolean done;

    public static void a(CronetUrlRequest request) {
        request.done = true;
    }
}
