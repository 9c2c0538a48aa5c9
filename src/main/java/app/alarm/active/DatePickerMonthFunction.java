package app.alarm.active;

import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

import java.util.function.Function;

/**
 * Maps a DPDatePicker to its boxed month. The int constructor argument is ignored.
 */
public final class DatePickerMonthFunction implements Function {
    public DatePickerMonthFunction() {
    }

    public DatePickerMonthFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((DPDatePicker) obj).getMonth());
    }
}
