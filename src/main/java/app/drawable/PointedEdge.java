/*
 * An edge that raises a pointed bump centred at center, using a radius just under the given size.
 */
package app.drawable;

public final class PointedEdge extends DummyCodecAdapter {
    public final float radius;

    public PointedEdge(float size) {
        super(0);
        this.radius = size - 0.001f;
    }

    @Override
    public final void buildEdge(float length, float center, float scale, PathBuilder shapePath) {
        double radius = this.radius;
        float halfDiagonal = (float) (Math.sqrt(2.0d) * radius / 2.0d);
        // height works out equal to halfDiagonal. With radius 10 both are about 7.07, the apex
        // sits at y ≈ -4.14 and the side points at x = center ± 7.07, y ≈ 2.93.
        float height = (float) Math.sqrt(Math.pow(radius, 2.0d) - Math.pow(halfDiagonal, 2.0d));
        shapePath.addArc(center - halfDiagonal, (float) -(Math.sqrt(2.0d) * radius - radius) + height, 270.0f, 0.0f);
        shapePath.lineTo(center, (float) -(Math.sqrt(2.0d) * radius - radius));
        shapePath.lineTo(center + halfDiagonal, (float) -(Math.sqrt(2.0d) * radius - radius) + height);
    }
}
