/*
 * Drives the time-range dialog through its setters and bound views, and reads the result only
 * through the listener. The listener appends each confirmed duration in minutes to a shared list,
 * and every test reads index 0 of it.
 */
package app.configsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The IPD time-range picker: an end before the start runs into the next day, and the next-day
 * switch makes the range a whole day until it is turned off again; confirm hands the duration in
 * minutes on.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeRangePickerDialogTest {
    /**
     * Filled in confirm order. JUnit makes a new instance for each test, so index 0 is always that
     * test's own confirm.
     */
    private final List<Long> durations = new ArrayList<>();

    private TimeRangePickerDialog dialog;

    @Before
    public void showDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new TimeRangePickerDialog();
        dialog.setOnTimeSelectedListener((startTime, minutes) -> durations.add(minutes));
        dialog.show(activity.getSupportFragmentManager(), "time_picker_dialog");
        // Runs the posted show transaction so the dialog's view and binding exist before a test
        // touches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEndBeforeTheStartEndsOnTheNextDay() {
        dialog.setTimeRange("08:00:00", "07:30:00");
        String nextDay = dialog.getString(com.velrotia.app.configuration.R.string.cfg_format_time_of_next_day, "");
        assertTrue(dialog.endTimeText.get().startsWith(nextDay));

        dialog.binding.positiveTv.performClick();
        // 08:00 to 07:30 the next day is 24 * 60 = 1440 minutes less the 30 between 07:30 and
        // 08:00, so 1410.
        assertEquals(Long.valueOf(24 * 60 - 30), durations.get(0));
    }

    @Test
    public void theNextDaySwitchMakesAWholeDay() {
        dialog.setTimeRange("08:00:00", "09:00:00");
        dialog.binding.switchBtn.performClick();

        dialog.binding.positiveTv.performClick();
        // With the switch on, 08:00 to 09:00 counts as 08:00 to 08:00 the next day: 1440 minutes,
        // not the 60 of the picked end.
        assertEquals(Long.valueOf(24 * 60), durations.get(0));
    }

    @Test
    public void turningTheNextDaySwitchOffAgainKeepsThePickedEnd() {
        dialog.setTimeRange("08:00:00", "09:00:00");
        dialog.binding.switchBtn.performClick();
        // The second click turns the switch off, and the picked 09:00 end comes back, so confirm
        // gives 60 rather than 1440.
        dialog.binding.switchBtn.performClick();

        dialog.binding.positiveTv.performClick();
        assertEquals(Long.valueOf(60), durations.get(0));
    }
}
