// Stand-in for Huawei UIKit's HwButton (no registry here serves Huawei's UIKit): a plain button.
package com.huawei.uikit.phone.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwButton extends android.widget.Button {
    public HwButton(Context context) {
        this(context, null);
    }

    public HwButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
