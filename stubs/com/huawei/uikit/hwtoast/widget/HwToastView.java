// Stand-in for Huawei UIKit's HwToastView (no registry here serves Huawei's UIKit): the toast's text view; setShadowStyle(1) puts a shadow under the text, 0 removes it.
package com.huawei.uikit.hwtoast.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwToastView extends android.widget.TextView {
    public HwToastView(Context context) {
        this(context, null);
    }

    public HwToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShadowStyle(int shadowStyle) {
        if (shadowStyle == 1) {
            setShadowLayer(4f, 0f, 2f, 0x66000000);
        } else {
            setShadowLayer(0f, 0f, 0f, 0);
        }
    }
}
