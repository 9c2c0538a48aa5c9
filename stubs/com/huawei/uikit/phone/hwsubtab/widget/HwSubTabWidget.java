// Stand-in for Huawei UIKit's phone-theme HwSubTabWidget (no registry here serves Huawei's UIKit):
// the row of text tabs.
package com.huawei.uikit.phone.hwsubtab.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwSubTabWidget extends com.huawei.uikit.hwsubtab.widget.HwSubTabWidget {
    public HwSubTabWidget(Context context) {
        this(context, null);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
