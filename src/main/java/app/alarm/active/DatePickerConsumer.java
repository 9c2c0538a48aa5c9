/*
 * Raw-typed Consumer that casts each received object to DPDatePicker and passes it to
 * AlarmFilterDialog.resetYearRange, keeping no state.
 */
package app.alarm.active;

import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

import java.util.function.Consumer;

/**
 * Applies AlarmFilterDialog.resetYearRange to each DPDatePicker it receives.
 */
public final class DatePickerConsumer implements Consumer {
    public DatePickerConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        AlarmFilterDialog.resetYearRange((DPDatePicker) obj);
    }
}
