// Stand-in for Huawei UIKit's HwImageView (no registry here serves Huawei's UIKit): a plain image view.
package com.huawei.uikit.hwimageview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwImageView extends android.widget.ImageView {
    public HwImageView(Context context) {
        this(context, null);
    }

    public HwImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
