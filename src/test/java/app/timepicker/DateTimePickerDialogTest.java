/*
 * Checks the date picker dialog in two ways. It is seeded with a date and confirmed, and the year
 * and day passed to the confirm listener are checked. It is then given start and end limits before
 * it is shown, and the top value of its year and month wheels is checked. Each case builds a
 * themed host activity and shows the dialog with `showNow`. Each then idles the main looper so the
 * dialog's posted work runs before anything is read or clicked.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The date picker (as the basic parameters page shows it, seeded with the device date) hands the
 * picked year and day back on confirm and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimePickerDialogTest {
    @Test
    public void confirmHandsTheSeededDateBack() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes in before `setup()` so that `onCreate` already uses an AppCompat theme,
        // which AppCompat widgets need when they are inflated.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Calendar seed = Calendar.getInstance();
        // Calendar months are 0-based, so `MARCH` is 2. Only the year and the day of month are
        // checked later, so the hour and minute have no effect on the result.
        seed.set(2024, Calendar.MARCH, 15, 10, 30, 0);
        List<int[]> picked = new ArrayList<>();
        DateTimePickerDialog dialog = DateTimePickerDialog.newInstance(true);
        dialog.setDate(seed.getTime());
        dialog.setConfirmListener((year, month, day) -> picked.add(new int[] {year, month, day}));
        dialog.showNow(fm, "date_picker_dialog");
        shadowOf(Looper.getMainLooper()).idle();

        // Clicking `labelEnd` is how the dialog is confirmed.
        dialog.binding.labelEnd.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // `picked.get(0)` throws if the listener was never called, so this line also checks that
        // confirm fired it.
        assertEquals(2024, picked.get(0)[0]);
        assertEquals(15, picked.get(0)[2]);
        // A null lookup by the tag the dialog was shown under means confirm dismissed it.
        assertNull(fm.findFragmentByTag("date_picker_dialog"));
    }

    @Test
    public void dateLimitsSetBeforeTheViewBoundTheWheels() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // as the battery export page sets them: start and end {year, month, day} before the dialog shows
        DateTimePickerDialog dialog = DateTimePickerDialog.newInstance(true);
        // Limits are `{year, month, day}` arrays. The month is checked as given: an end month of 6
        // makes 6 the month wheel's maximum.
        dialog.setDateValues(new int[] {2024, 3, 1}, new int[] {2024, 6, 30});
        dialog.showNow(activity.getSupportFragmentManager(), "date_picker_dialog");
        shadowOf(Looper.getMainLooper()).idle();

        NumberPicker years = dialog.binding.wheelViewStart.wheelPicker1;
        NumberPicker months = dialog.binding.wheelViewStart.wheelPicker2;
        assertEquals(2024, years.getMaxValue());
        assertEquals(6, months.getMaxValue());
    }
}
