/*
 * Thin subclass of HwToggleButton whose three constructors pass their arguments straight to the
 * superclass, so all behaviour comes from that base widget.
 */
package com.velrotia.jalrevia.choicewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.uikit.phone.hwtoggle.widget.HwToggleButton;

public class DPToggleButton extends HwToggleButton {
    public DPToggleButton(@NonNull Context context) {
        super(context);
    }

    public DPToggleButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DPToggleButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
