/*
 * Extends HwButton so that each of its three constructors calls disableAllCaps right after the
 * superclass constructor, which keeps button labels in the case they were given instead of
 * upper-casing them.
 */
package com.velrotia.jalrevia.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * 对原生按钮的一个扩展类
 */
public class DPButton extends HwButton {
    public DPButton(@NonNull Context context) {
        super(context);
        disableAllCaps();
    }

    /**
     * Final, so a subclass cannot override this method while the constructors are still calling
     * it.
     */
    public final void disableAllCaps() {
        setAllCaps(false);
    }

    public DPButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        disableAllCaps();
    }

    public DPButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableAllCaps();
    }
}
