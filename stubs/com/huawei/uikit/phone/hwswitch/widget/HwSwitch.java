// Stand-in for Huawei UIKit's HwSwitch (no registry here serves Huawei's UIKit): a plain on/off switch.
package com.huawei.uikit.phone.hwswitch.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwSwitch extends android.widget.Switch {
    public HwSwitch(Context context) {
        this(context, null);
    }

    public HwSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.switchStyle);
    }

    public HwSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
