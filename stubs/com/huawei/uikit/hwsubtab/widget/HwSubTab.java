// Stand-in for Huawei UIKit's HwSubTab (no registry here serves Huawei's UIKit): one tab of a
// HwSubTabWidget: its text, a tag, and its position once added.
package com.huawei.uikit.hwsubtab.widget;

public class HwSubTab {
    private final HwSubTabWidget mParent;
    private CharSequence mText;
    private Object mTag;
    int mPosition = -1;

    HwSubTab(HwSubTabWidget parent, CharSequence text) {
        mParent = parent;
        mText = text;
    }

    public int getPosition() {
        return mPosition;
    }

    public CharSequence getText() {
        return mText;
    }

    public HwSubTab setText(CharSequence text) {
        mText = text;
        if (mPosition >= 0) {
            mParent.getSubTabViewAt(mPosition).setText(text);
        }
        return this;
    }

    public HwSubTab setTag(Object tag) {
        mTag = tag;
        return this;
    }
}
