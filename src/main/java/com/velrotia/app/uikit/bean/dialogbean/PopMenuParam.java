package com.velrotia.app.uikit.bean.dialogbean;

/**
 * How a pop-up menu is shown: the dim amount behind it and its offset from the anchor.
 */
public class PopMenuParam {
    private final float alpha;

    private final int xOffset;

    private final int yOffset;

    public PopMenuParam(float alpha, int xOffset, int yOffset) {
        this.alpha = alpha;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }
}
