package com.velrotia.app.uikit.bean;

/**
 * A font weight drawn by stroking the text (appFontWeight in layouts): the stroke width in pixels
 * added around the glyphs.
 */
public enum AppFontWeight {
    REGULAR(0F),
    MEDIUM(0.7F),
    BOLD(1.0F);

    private final float strokeWidth;

    AppFontWeight(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
