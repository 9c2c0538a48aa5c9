/*
 * Produces the number picker's text by passing each value unchanged to TimePickerView.formatHour.
 */
package com.velrotia.app.uikit.views.custom;

import com.velrotia.app.uikit.views.numberpick.NumberPickerView;

public final class TimePickerFormatterThree implements NumberPickerView.PickerValueFormatter {
    @Override
    public final String format(int value) {
        return TimePickerView.formatHour(value);
    }
}
