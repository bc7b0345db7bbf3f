package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

/**
 * Stand-in for nextlib's ffmpeg video renderer: a0 asks it to start over.
 */
public final class b_2 {

    public boolean a0;
}
