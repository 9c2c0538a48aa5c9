// Stand-in for Huawei UIKit's HwTextView (no registry here serves Huawei's UIKit): the phone theme's text view.
package com.huawei.uikit.phone.hwtextview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwTextView extends com.huawei.uikit.hwtextview.widget.HwTextView {
    public HwTextView(Context context) {
        this(context, null);
    }

    public HwTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
