/*
 * Shared drawable state holding a shape spec, fill and stroke colours, tint, alpha, paint style,
 * scale, translation, inset colours and padding. newDrawable builds a ShapedDrawable from this
 * state and flags it for an update. The copy constructor gives each drawable its own state object.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeDrawableState extends Drawable.ConstantState {
    public ShapeSpec shape;
    public float elevation;
    public ColorStateList fillColors;
    public int alpha;
    public Paint.Style style;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public int insetBottomColor = 0;
    public int insetTopColor = 0;
    public int insetRightColor = 0;
    public int insetLeftColor = 0;
    public ColorStateList tintList = null;
    public ColorStateList strokeColors = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public overlay.OverlayHelper shapeAppearance = null;

    /**
     * Starts with alpha 255 and FILL_AND_STROKE. Scale is 1, translation and inset colours are 0,
     * the tint mode is SRC_IN, and padding is null.
     */
    public ShapeDrawableState(ShapeSpec shapeSpec) {
        this.alpha = 255;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shape = shapeSpec;
        shapeAppearance = null;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    /**
     * needsUpdate is set so the new drawable knows its derived values must be recomputed from this
     * state.
     */
    @Override
    public Drawable newDrawable() {
        ShapedDrawable shapedDrawable = new ShapedDrawable(this);
        shapedDrawable.needsUpdate = true;
        return shapedDrawable;
    }

    /**
     * Copies every field. Colour lists, the shape and shapeAppearance stay shared with the source,
     * while padding gets its own Rect.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.alpha = 255;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shape = shapeDrawableState.shape;
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.elevation = shapeDrawableState.elevation;
        this.fillColors = shapeDrawableState.fillColors;
        this.strokeColors = shapeDrawableState.strokeColors;
        this.tintMode = shapeDrawableState.tintMode;
        this.tintList = shapeDrawableState.tintList;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.insetLeftColor = shapeDrawableState.insetLeftColor;
        this.insetRightColor = shapeDrawableState.insetRightColor;
        this.scaleY = shapeDrawableState.scaleY;
        this.translationX = shapeDrawableState.translationX;
        this.translationY = shapeDrawableState.translationY;
        this.insetTopColor = shapeDrawableState.insetTopColor;
        this.insetBottomColor = shapeDrawableState.insetBottomColor;
        this.style = shapeDrawableState.style;
        // A null padding stays null. Otherwise the new Rect means later changes to one state's
        // padding leave the other's alone.
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }

}
