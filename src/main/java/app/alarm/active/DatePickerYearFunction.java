/*
 * Raw-typed Function that casts its argument to DPDatePicker and returns getYear() boxed as an
 * Integer.
 */
package app.alarm.active;

import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

import java.util.function.Function;

/**
 * Maps a DPDatePicker to its boxed year.
 */
public final class DatePickerYearFunction implements Function {
    public DatePickerYearFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((DPDatePicker) obj).getYear());
    }
}
