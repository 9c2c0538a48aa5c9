package com.velrotia.app.uikit.views.numberpick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel over a range of values (years, months, hours ...), shown through a formatter. Selection
 * goes by index into the range: index 0 is the range's first value.
 */
public class NumberPickerView extends NumberPicker {
    private PickerValueFormatter valueFormatter;

    private OnValueChangedListener valueChangedListener;

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns a value of the range into the text shown for it.
     */
    public interface PickerValueFormatter extends NumberPicker.Formatter {
        @Override
        String format(int value);
    }

    /**
     * Told when the selected index changes.
     */
    public interface OnValueChangedListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    /**
     * Sets the formatter for the values given to the next setValueRange.
     *
     * @param formatter the formatter, null for plain numbers
     */
    public void setFormatter(PickerValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * Shows the values from min to max (both included); the selection keeps its index where it can.
     *
     * @param min first value
     * @param max last value
     */
    public void setValueRange(int min, int max) {
        int count = Math.max(0, max - min + 1);
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = valueFormatter == null ? String.valueOf(min + i) : valueFormatter.format(min + i);
        }
        int index = Math.min(getValue(), Math.max(0, count - 1));
        // The displayed values must be cleared before the range shrinks below their count.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, count - 1));
        setDisplayedValues(count == 0 ? null : values);
        setValue(index);
    }

    /**
     * Selects the value at this index, clamped to the range.
     *
     * @param index the index
     */
    public void setSelectIndex(int index) {
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }

    public int getSelectedIndex() {
        return getValue();
    }

    /**
     * The text shown for the selected value, "" when the range is empty.
     *
     * @return the selected text
     */
    public String getSelectText() {
        String[] values = getDisplayedValues();
        return values == null || getValue() >= values.length ? "" : values[getValue()];
    }

    /**
     * Sets the listener told of selection changes.
     *
     * @param listener the listener, null for none
     */
    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
        setOnValueChangedListener(listener == null ? null
                : (NumberPicker.OnValueChangeListener) (picker, oldVal, newVal)
                        -> valueChangedListener.onValueChange(this, oldVal, newVal));
    }
}
