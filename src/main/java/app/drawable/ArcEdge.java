/*
 * Corner that adds an arc, then a line to (scale * size, 0), since sin 90° is 1 and sin 0° is 0.
 */
package app.drawable;

public final class ArcEdge extends corner.CornerShape {
    @Override // corner.CornerShape
    public final void buildCorner(PathBuilder shapePath, float size, float scale) {
        shapePath.addArc(0.0f, scale * size, 180.0f, 90.0f);
        shapePath.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * scale * size), (float) (Math.sin(Math.toRadians(0.0f)) * scale * size));
    }
}
