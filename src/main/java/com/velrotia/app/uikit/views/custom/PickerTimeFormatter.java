/*
 * Formats each number picker value as day text by passing it unchanged to
 * TimePickerView.formatDay.
 */
package com.velrotia.app.uikit.views.custom;

import com.velrotia.app.uikit.views.numberpick.NumberPickerView;

public final class PickerTimeFormatter implements NumberPickerView.PickerValueFormatter {
    public PickerTimeFormatter() {
    }

    @Override
    public final String format(int value) {
        return TimePickerView.formatDay(value);
    }
}
