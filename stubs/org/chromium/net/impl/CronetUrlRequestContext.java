package org.chromium.net.impl;

/**
 * Stand-in for Cronet's request context: counts the requests it was told have finished.
 */
public final class CronetUrlRequestContext {

    public int finished;

    public void onRequestFinished() {
        finished++;
    }
}
