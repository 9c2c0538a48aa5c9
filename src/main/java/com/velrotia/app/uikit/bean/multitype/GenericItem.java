/*
 * A list row of type TYPE_ITEM that adds to GenericSection's title and data a value string, a
 * drawable background resource, a bottom margin and a divider flag. Background and margin start at
 * 0, and the divider is shown unless it is turned off.
 */
package com.velrotia.app.uikit.bean.multitype;

import androidx.annotation.DrawableRes;

public class GenericItem<T> extends GenericSection<T> {
    @DrawableRes
    private int mBackground;
    private String mValue;
    private int marginBottom;
    /**
     * Defaults to true, so rows show a divider unless setShowDivider(false) is called.
     */
    private boolean mShowDivider = true;

    public GenericItem(String title) {
        // Both shorter constructors chain to the three-argument one, leaving value and data null.
        this(title, null);
    }

    public GenericItem(String title, String value) {
        this(title, value, null);
    }

    public GenericItem(String title, String value, T data) {
        super(title, data);
        mValue = value;
    }

    public int getBackground() {
        return mBackground;
    }

    @Override
    public int getItemType() {
        // Overrides the section type so the multi-type adapter treats this entry as an item row.
        return TYPE_ITEM;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isShowDivider() {
        return mShowDivider;
    }

    public void setBackground(@DrawableRes int background) {
        mBackground = background;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
