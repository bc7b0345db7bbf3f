package render;

import bridge.RendererRef;

/**
 * Stand-in for a media renderer's watchdog: the time elapsed since the last reset and the
 * renderer it watches.
 */
public final class RenderMonitor {

    public long elapsed;
    public final RendererRef rendererRef;

    public RenderMonitor(RendererRef rendererRef) {
        this.rendererRef = rendererRef;
    }
}
