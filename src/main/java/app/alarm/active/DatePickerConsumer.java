package app.alarm.active;

import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

import java.util.function.Consumer;

/**
 * Applies AlarmFilterDialog.resetYearRange to each DPDatePicker it receives. The int argument is
 * ignored.
 */
public final class DatePickerConsumer implements Consumer {
    public DatePickerConsumer() {
    }

    public DatePickerConsumer(int i) {
    }

    @Override
    public final void accept(Object obj) {
        AlarmFilterDialog.resetYearRange((DPDatePicker) obj);
    }
}
