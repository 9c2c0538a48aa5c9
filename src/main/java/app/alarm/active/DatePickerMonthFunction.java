/*
 * Raw-typed Function that casts its argument to DPDatePicker and returns getMonth() boxed as an
 * Integer.
 */
package app.alarm.active;

import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

import java.util.function.Function;

/**
 * Maps a DPDatePicker to its boxed month.
 */
public final class DatePickerMonthFunction implements Function {
    public DatePickerMonthFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((DPDatePicker) obj).getMonth());
    }
}
