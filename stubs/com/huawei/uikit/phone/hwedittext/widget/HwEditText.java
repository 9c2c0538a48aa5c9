// Stand-in for Huawei UIKit's HwEditText (no registry here serves Huawei's UIKit): the phone theme's text field.
package com.huawei.uikit.phone.hwedittext.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwEditText extends com.huawei.uikit.hwedittext.widget.HwEditText {
    public HwEditText(Context context) {
        this(context, null);
    }

    public HwEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public HwEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
