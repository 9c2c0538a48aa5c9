// Stand-in for Huawei UIKit's HwCheckBox (no registry here serves Huawei's UIKit): a plain check box.
package com.huawei.uikit.hwcheckbox.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwCheckBox extends android.widget.CheckBox {
    public HwCheckBox(Context context) {
        this(context, null);
    }

    public HwCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
