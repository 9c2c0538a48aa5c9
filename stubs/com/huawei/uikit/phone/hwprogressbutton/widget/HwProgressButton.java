// Stand-in for Huawei UIKit's phone-theme HwProgressButton (no registry here serves Huawei's
// UIKit): the button that shows its progress.
package com.huawei.uikit.phone.hwprogressbutton.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwProgressButton extends com.huawei.uikit.hwprogressbutton.widget.HwProgressButton {
    public HwProgressButton(Context context) {
        this(context, null);
    }

    public HwProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public HwProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
