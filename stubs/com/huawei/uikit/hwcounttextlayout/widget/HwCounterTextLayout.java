// Stand-in for Huawei UIKit's HwCounterTextLayout (no registry here serves Huawei's UIKit): a vertical
// layout around a text field whose input it limits to a maximum length.
package com.huawei.uikit.hwcounttextlayout.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class HwCounterTextLayout extends LinearLayout {
    public HwCounterTextLayout(Context context) {
        this(context, null);
    }

    public HwCounterTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMaxLength(int maxLength) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            }
        }
    }
}
