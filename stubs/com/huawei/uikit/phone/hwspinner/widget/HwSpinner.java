// Stand-in for Huawei UIKit's HwSpinner (no registry here serves Huawei's UIKit): a plain drop-down spinner.
package com.huawei.uikit.phone.hwspinner.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwSpinner extends android.widget.Spinner {
    public HwSpinner(Context context) {
        this(context, null);
    }

    public HwSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public HwSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Kit styling of the drop-down (width follows the content, list shadow): the plain spinner keeps its own look. */
    public void setDynamicWidthEnabled(boolean enabled) {
    }

    public void setListShadowEnabled(boolean enabled) {
    }
}
