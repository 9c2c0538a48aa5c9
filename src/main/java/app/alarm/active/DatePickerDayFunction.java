package app.alarm.active;

import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

import java.util.function.Function;

/**
 * Maps a DPDatePicker to its boxed day of month. The int argument is ignored.
 */
public final class DatePickerDayFunction implements Function {
    public DatePickerDayFunction() {
    }

    public DatePickerDayFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((DPDatePicker) obj).getDayOfMonth());
    }
}
