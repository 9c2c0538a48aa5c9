// Stand-in for Huawei UIKit's HwAdvancedNumberPicker (no registry here serves Huawei's UIKit): the phone theme's number wheel.
package com.huawei.uikit.phone.hwadvancednumberpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwAdvancedNumberPicker extends com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker {
    public HwAdvancedNumberPicker(Context context) {
        this(context, null);
    }

    public HwAdvancedNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.numberPickerStyle);
    }

    public HwAdvancedNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
