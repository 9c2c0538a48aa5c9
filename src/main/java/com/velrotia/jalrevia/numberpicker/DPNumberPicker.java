/*
 * Wraps HwAdvancedNumberPicker so that callers receive value changes as a plain (oldVal, newVal)
 * callback. Each constructor calls initListener, which registers one internal listener on the
 * parent. That listener forwards every change through notifyValueChanged to the
 * OnValueChangedListener held in the field. The public setOnValueChangedListener here only swaps
 * that field, so replacing or clearing the listener never touches the parent registration. The
 * overridden setters and isEnabled pass straight to the parent.
 */
package com.velrotia.jalrevia.numberpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

/**
 * 自定义 HwAdvancedNumberPicker 扩展
 */
public class DPNumberPicker extends HwAdvancedNumberPicker {

    public OnValueChangedListener onValueChangedListener;

    public DPNumberPicker(@NonNull Context context) {
        super(context);
        initListener();
    }

    public DPNumberPicker(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public DPNumberPicker(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    public final void initListener() {
        // The super. prefix reaches the parent's registration method, not the same-named method in
        // this class that only stores a field.
        super.setOnValueChangedListener((picker, oldVal, newVal) -> {
            notifyValueChanged((com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker) picker, oldVal, newVal);
        });
    }

    /**
     * The picker argument is not used; with no listener set, the change is dropped.
     */
    public final void notifyValueChanged(
            com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(oldVal, newVal);
        }
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void setDisplayedValues(String[] displayedValues) {
        super.setDisplayedValues(displayedValues);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public void setMaxValue(int maxValue) {
        super.setMaxValue(maxValue);
    }

    @Override
    public void setMinValue(int minValue) {
        super.setMinValue(minValue);
    }

    /**
     * Takes this class's own interface, so it does not override the parent's listener setter;
     * passing null stops delivery.
     */
    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.onValueChangedListener = listener;
    }

    @Override
    public void setSelectionDivider(Drawable selectionDivider) {
        super.setSelectionDivider(selectionDivider);
    }

    @Override
    public void setSelectionDividerHeight(int selectionDividerHeight) {
        super.setSelectionDividerHeight(selectionDividerHeight);
    }

    @Override
    public void setValue(int value) {
        super.setValue(value);
    }

    public interface OnValueChangedListener {
        /**
         * 值改变回调方法
         * @param oldVal 旧值
         * @param newVal 新值
         */
        void onValueChanged(int oldVal, int newVal);
    }

}
