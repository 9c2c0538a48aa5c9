/*
 * A GenericItem whose view type is fixed per instance at construction instead of TYPE_ITEM, for
 * example one of the TYPE_CUSTOM constants.
 */
package com.velrotia.app.uikit.bean.multitype;

public class GenericTypeItem<T> extends GenericItem<T> {
    private final int mItemType;

    public GenericTypeItem(int itemType, String title) {
        super(title);
        mItemType = itemType;
    }

    public GenericTypeItem(int itemType, String title, String value) {
        super(title, value);
        mItemType = itemType;
    }

    public GenericTypeItem(int itemType, String title, String value, T data) {
        super(title, value, data);
        mItemType = itemType;
    }

    /**
     * Takes data without a value string; the value stays null.
     */
    public GenericTypeItem(int itemType, String title, T data) {
        super(title, null, data);
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
