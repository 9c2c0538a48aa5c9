package com.velrotia.app.uikit.bean;

/**
 * Which corners of an item's card are rounded: the top, the bottom, both or none.
 */
public enum RadiusType {
    NONE(false, false),
    TOP(true, false),
    BOTTOM(false, true),
    TOP_BOTTOM(true, true);

    private final boolean enableTop;

    private final boolean enableBottom;

    RadiusType(boolean enableTop, boolean enableBottom) {
        this.enableTop = enableTop;
        this.enableBottom = enableBottom;
    }

    public boolean isEnableTop() {
        return enableTop;
    }

    public boolean isEnableBottom() {
        return enableBottom;
    }
}
