// Stand-in for Huawei UIKit's HwProgressIndicator (no registry here serves Huawei's UIKit): a progress indicator showing a determinate progress.
package com.huawei.uikit.hwprogressindicator.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwProgressIndicator extends android.widget.ProgressBar {
    public HwProgressIndicator(Context context) {
        this(context, null);
    }

    public HwProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HwProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
