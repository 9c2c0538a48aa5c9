// Stand-in for Huawei UIKit's phone-theme HwDatePicker (no registry here serves Huawei's UIKit):
// the year, month and day wheels.
package com.huawei.uikit.phone.hwdatepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwDatePicker extends com.huawei.uikit.hwdatepicker.widget.HwDatePicker {
    public HwDatePicker(Context context) {
        this(context, null);
    }

    public HwDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
