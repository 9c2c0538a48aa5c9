// Stand-in for Huawei UIKit's HwRadioButton (no registry here serves Huawei's UIKit): the phone theme's radio button.
package com.huawei.uikit.phone.hwradiobutton.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwRadioButton extends com.huawei.uikit.hwradiobutton.widget.HwRadioButton {
    public HwRadioButton(Context context) {
        this(context, null);
    }

    public HwRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public HwRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
