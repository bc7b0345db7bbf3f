package render;

/**
 * Stand-in for Media3's video renderer: reset asks it to start over.
 */
public final class VideoRenderer {

    public boolean reset;
}
