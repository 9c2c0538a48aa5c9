// Stand-in for Huawei UIKit's HwAdvancedNumberPicker (no registry here serves Huawei's UIKit): a number wheel, with a unit shown after each value and a divider drawable that can be set.
package com.huawei.uikit.hwadvancednumberpicker.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class HwAdvancedNumberPicker extends android.widget.NumberPicker {
    public HwAdvancedNumberPicker(Context context) {
        this(context, null);
    }

    public HwAdvancedNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.numberPickerStyle);
    }

    public HwAdvancedNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Drawable mSelectionDivider;

    /** The divider drawn around the selected value (null: none). */
    public void setSelectionDivider(Drawable selectionDivider) {
        mSelectionDivider = selectionDivider;
        setSelectionDividerHeight(selectionDivider == null ? 0 : Math.max(1, selectionDivider.getIntrinsicHeight()));
    }

    public Drawable getSelectionDivider() {
        return mSelectionDivider;
    }

    /** A unit shown after each value ("" for none), with a space before it when spaced. */
    public void addEndDescription(String description, boolean spaced) {
        if (description == null || description.isEmpty()) {
            setFormatter(null);
        } else {
            String suffix = (spaced ? " " : "") + description;
            setFormatter(value -> value + suffix);
        }
    }
}
