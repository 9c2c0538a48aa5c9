// Stand-in for Huawei UIKit's HwEditText (no registry here serves Huawei's UIKit): a plain text field.
package com.huawei.uikit.hwedittext.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwEditText extends android.widget.EditText {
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
