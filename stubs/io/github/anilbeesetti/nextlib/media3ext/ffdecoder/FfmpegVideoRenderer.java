package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

/**
 * Stand-in for nextlib's ffmpeg video renderer: reset asks it to start over.
 */
public final class FfmpegVideoRenderer {

    public boolean reset;
}
