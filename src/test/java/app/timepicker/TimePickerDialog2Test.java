/*
 * Checks `TimePickerDialog2` as a date setting uses it. The start and end are the same UTC
 * instant, week-day display is on, the time zone is UTC, and a validator records the calendar it
 * receives. The shown start text must end with that day's week name, and confirm must pass a
 * calendar with exactly the seeded milliseconds to `isValidCalendarRange` and then dismiss. A
 * second test confirms a dialog built with no arguments and no validator, and checks that it still
 * closes.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The time picker dialog as the configuration pages' date setting opens it (mode "1", opening on
 * the setting's current date in its time zone): it shows that date, and confirm hands the picked
 * date to the page's validator and closes (without a validator it just closes).
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerDialog2Test {
    @Test
    public void confirmHandsThePickedDateOn() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // `clear()` zeroes every field, milliseconds included, before `set`. This lets the exact
        // millisecond compare below succeed.
        Calendar current = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        current.clear();
        current.set(2024, Calendar.MARCH, 5, 14, 30, 15);
        List<Calendar> picked = new ArrayList<>();

        TimePickerDialog2 dialog = new TimePickerDialog2("1");
        dialog.setStartMillis(current.getTimeInMillis());
        // Start and end are the same instant, so the range handed to the validator has zero
        // length.
        dialog.endMillis = current.getTimeInMillis();
        dialog.showWeekDay = true;
        // Without this the dialog would read the fields in the device's default zone, which could
        // show a different day.
        dialog.timeZone = current.getTimeZone();
        dialog.rangeValidator = new TimePickerDialog2.TimeRangeValidator() {
            @Override
            public boolean isValidRange(int[] startValue, int[] endValue) {
                // `isValidRange` returns false and the calendar check returns true. One recorded
                // pick then shows that confirm took the calendar path and treated it as valid.
                return false;
            }

            @Override
            public boolean isValidCalendarRange(Calendar startCalendar, Calendar endCalendar) {
                picked.add(startCalendar);
                return true;
            }
        };
        dialog.show(activity.getSupportFragmentManager(), "showDateDialog");
        shadowOf(Looper.getMainLooper()).idle();

        String shown = dialog.binding.startTimeText.getText().toString();
        // `weekNames` is indexed by the `Calendar` day constant minus 1, so Sunday, which is 1,
        // maps to index 0. The shown text is the assertion message, so a failure shows the text
        // itself.
        assertTrue(shown, shown.endsWith(dialog.weekNames[Calendar.TUESDAY - 1]));
        dialog.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.size());
        // The picked calendar holds exactly the seeded instant, so no field was lost or shifted on
        // the way through the wheels.
        assertEquals(current.getTimeInMillis(), picked.get(0).getTimeInMillis());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void confirmWithoutAValidatorCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // The no-argument constructor gives a dialog with no `rangeValidator`, so confirm has
        // nothing to call and only closes.
        TimePickerDialog2 dialog = new TimePickerDialog2();
        dialog.show(activity.getSupportFragmentManager(), "handleDateTime");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
