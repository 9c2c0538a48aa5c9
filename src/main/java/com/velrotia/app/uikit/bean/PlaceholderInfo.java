package com.velrotia.app.uikit.bean;

/**
 * What a list page shows in place of its content: nothing (NORMAL, the list is shown) or the
 * empty-list placeholder (EMPTY).
 */
public class PlaceholderInfo {
    /**
     * The kinds of placeholder.
     */
    public enum Placeholder {
        NORMAL,
        EMPTY
    }

    private final Placeholder placeholder;

    public PlaceholderInfo(Placeholder placeholder) {
        this.placeholder = placeholder;
    }

    public Placeholder getPlaceholder() {
        return placeholder;
    }
}
