package app.alarm.active;

import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

import java.util.function.Function;

/**
 * Maps a DPDatePicker to its boxed year. The int constructor argument is ignored.
 */
public final class DatePickerYearFunction implements Function {
    public DatePickerYearFunction() {
    }

    public DatePickerYearFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((DPDatePicker) obj).getYear());
    }
}
