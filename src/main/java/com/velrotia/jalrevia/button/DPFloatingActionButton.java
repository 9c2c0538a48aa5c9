/*
 * Adds nothing to Material's FloatingActionButton. Each constructor passes its arguments unchanged
 * to the matching superclass constructor, so XML attributes, default styles and theming behave
 * exactly as they do for the Material widget.
 */
package com.velrotia.jalrevia.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 悬浮按钮: the design kit's floating action button, as Material's.
 */
public class DPFloatingActionButton extends FloatingActionButton {
    public DPFloatingActionButton(@NonNull Context context) {
        super(context);
    }

    public DPFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute whose style supplies default values for anything the
     * XML attributes leave unset.
     */
    public DPFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
