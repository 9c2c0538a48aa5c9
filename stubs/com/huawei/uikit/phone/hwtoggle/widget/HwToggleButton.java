// Stand-in for Huawei UIKit's HwToggleButton (no registry here serves Huawei's UIKit): a plain on/off toggle button.
package com.huawei.uikit.phone.hwtoggle.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwToggleButton extends android.widget.ToggleButton {
    public HwToggleButton(Context context) {
        this(context, null);
    }

    public HwToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyleToggle);
    }

    public HwToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
