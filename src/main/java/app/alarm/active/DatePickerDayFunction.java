package app.alarm.active;

import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

import java.util.function.Function;

/**
 * Maps a DPDatePicker to its boxed day of month.
 */
public final class DatePickerDayFunction implements Function {
    public DatePickerDayFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((DPDatePicker) obj).getDayOfMonth());
    }
}
