/*
 * Produces the number picker's text by passing each value unchanged to
 * TimePickerView.formatMinute.
 */
package com.velrotia.app.uikit.views.custom;

import com.velrotia.app.uikit.views.numberpick.NumberPickerView;

public final class TimePickerFormatterOne implements NumberPickerView.PickerValueFormatter {
    @Override
    public final String format(int value) {
        return TimePickerView.formatMinute(value);
    }
}
