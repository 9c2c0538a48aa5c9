// Stand-in for Huawei UIKit's HwErrorTipTextLayout (no registry here serves Huawei's UIKit): the phone theme's text field layout with an error line.
package com.huawei.uikit.phone.hwedittext.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwErrorTipTextLayout extends com.huawei.uikit.hwedittext.widget.HwErrorTipTextLayout {
    public HwErrorTipTextLayout(Context context) {
        this(context, null);
    }

    public HwErrorTipTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwErrorTipTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
