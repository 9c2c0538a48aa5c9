// Stand-in for Huawei UIKit's phone-theme HwBubbleLayout (no registry here serves Huawei's UIKit):
// the bubble layout with an arrow.
package com.huawei.uikit.phone.hwbubblelayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwBubbleLayout extends com.huawei.uikit.hwbubblelayout.widget.HwBubbleLayout {
    public HwBubbleLayout(Context context) {
        this(context, null);
    }

    public HwBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
