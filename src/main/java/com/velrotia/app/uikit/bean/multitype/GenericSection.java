/*
 * Base multi-type list entry: a title and an optional data object of type T, reported as
 * TYPE_SECTION. Fields are protected so subclasses read them directly, and every constructor ends
 * in the two-argument one.
 */
package com.velrotia.app.uikit.bean.multitype;

public class GenericSection<T> implements IMultiTypeItem<T> {
    protected String mTitle;
    protected T mData;

    public GenericSection(String title) {
        this(title, null);
    }

    public GenericSection(String title, T data) {
        mTitle = title;
        mData = data;
    }

    public GenericSection() {
        this(null, null);
    }

    @Override
    public T getData() {
        return mData;
    }

    @Override
    public int getItemType() {
        return TYPE_SECTION;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setData(T data) {
        mData = data;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
