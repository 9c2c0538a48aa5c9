// Stand-in for Huawei UIKit's phone-theme HwTimePicker (no registry here serves Huawei's UIKit): the
// hour and minute wheels.
package com.huawei.uikit.phone.hwtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwTimePicker extends com.huawei.uikit.hwtimepicker.widget.HwTimePicker {
    public HwTimePicker(Context context) {
        this(context, null);
    }

    public HwTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
