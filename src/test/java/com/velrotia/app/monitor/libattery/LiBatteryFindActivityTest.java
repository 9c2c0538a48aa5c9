package com.velrotia.app.monitor.libattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrotia.app.monitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The battery search page binds its layout through the monitor mapper (DeviceSearchBinding): with
 * no device link the scan ends, the page shows that the search is complete and hides its stop
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryFindActivityTest {
    @Test
    public void scanWithoutDeviceLinkEndsAsComplete() throws InterruptedException {
        LiBatteryFindActivity activity = Robolectric.buildActivity(LiBatteryFindActivity.class).setup().get();
        View stop = activity.findViewById(R.id.stop);
        for (int i = 0; i < 100 && stop.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, stop.getVisibility());
        assertEquals(activity.getString(R.string.uikit_search_complete),
                ((TextView) activity.findViewById(R.id.searching)).getText().toString());
        assertFalse(activity.mAnimator.isRunning());
    }
}
