/*
 * Radio button built on HwRadioButton that reads two attributes at construction: dp_title sets the
 * label, and dp_is_checked presets the checked state.
 */
package com.velrotia.jalrevia.choicewidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwradiobutton.widget.HwRadioButton;

/**
 * 对原radio的包装类
 */
public class DPRadioButton extends HwRadioButton {
    public DPRadioButton(Context context) {
        super(context);
        applyRadioAttributes(context, null);
    }

    public DPRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRadioAttributes(context, attrs);
    }

    public DPRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRadioAttributes(context, attrs);
    }

    public final void applyRadioAttributes(Context context, @Nullable AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, no values are found, so neither
        // the text nor the checked state is changed.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DPRadioButton);
        String title = typedArray.getString(R.styleable.DPRadioButton_dp_title);
        if (title != null) {
            setText(title);
        }
        int checkState = R.styleable.DPRadioButton_dp_is_checked;
        // The checked state is set only when the attribute is present, so the false default never
        // overrides a state the superclass has already set up.
        if (typedArray.hasValue(checkState)) {
            setChecked(typedArray.getBoolean(checkState, false));
        }
        typedArray.recycle();
    }
}
