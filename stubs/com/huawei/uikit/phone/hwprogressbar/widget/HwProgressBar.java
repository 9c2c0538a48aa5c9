// Stand-in for Huawei UIKit's HwProgressBar (no registry here serves Huawei's UIKit): the phone theme's horizontal progress bar.
package com.huawei.uikit.phone.hwprogressbar.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwProgressBar extends com.huawei.uikit.hwprogressbar.widget.HwProgressBar {
    public HwProgressBar(Context context) {
        this(context, null);
    }

    public HwProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HwProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
