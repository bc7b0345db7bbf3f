package bridge;

/**
 * Stand-in for a media library's reference to a renderer and its kind (3 the ffmpeg decoder).
 */
public final class RendererRef {

    public final int kind;
    public final Object renderer;

    public RendererRef(int kind, Object renderer) {
        this.kind = kind;
        this.renderer = renderer;
    }
}
