/*
 * Check box built on HwCheckBox that registers itself as the superclass's checked-change listener
 * and keeps the caller's listener in its own field. This way it can clear the selected flag, which
 * serves as a half-checked mark, before passing each change on. At construction it applies a fixed
 * button drawable and reads two XML attributes, dp_title and dp_check_state, which can preset the
 * label and a state that is unchecked, half-checked or checked.
 */
package com.velrotia.jalrevia.choicewidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwcheckbox.widget.HwCheckBox;

/**
 * 对原有checkbox的包装类
 */
public class DPCheckBox extends HwCheckBox implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the caller's listener, which the overridden setOnCheckedChangeListener stores. It is
     * null until a caller sets it, in which case changes are not forwarded.
     */
    public OnCheckedChangeListener checkedChangeListener;

    public DPCheckBox(Context context) {
        super(context);
        applyCheckBoxAttributes(context, null);
    }

    public DPCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCheckBoxAttributes(context, attrs);
    }

    public DPCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCheckBoxAttributes(context, attrs);
    }

    public final void applyCheckBoxAttributes(Context context, @Nullable AttributeSet attrs) {
        // This must go through super, because this class's own setOnCheckedChangeListener only
        // stores into the field and would never register the callback.
        super.setOnCheckedChangeListener(this);
        setButtonDrawable(R.drawable.dp_checkbox_selector);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DPCheckBox);
        String title = typedArray.getString(R.styleable.DPCheckBox_dp_title);
        if (title != null) {
            setText(title);
        }
        int toggleStateId = R.styleable.DPCheckBox_dp_check_state;
        // The default of 0 is never used as a state, because the value is applied only when the
        // attribute is actually present.
        int toggleState = typedArray.getInt(toggleStateId, 0);
        if (typedArray.hasValue(toggleStateId)) {
            // 0: 未选中, 1: 半选中, 其他: 选中
            if (toggleState == 0) {
                setChecked(false);
            } else if (toggleState == 1) {
                // A value of 1 sets the selected flag as the half-checked mark and leaves the
                // checked state as it is.
                setSelected(true);
            } else {
                setChecked(true);
            }
        }
        // The TypedArray must be recycled after reading, and nothing can read from it after this
        // call.
        typedArray.recycle();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking clears the half-checked mark. Unchecking leaves the selected flag as it is.
        if (isChecked) {
            setSelected(false);
        }
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }
}
