/*
 * Builds the time zone picker directly with a list of three zones in its intent extra, so no
 * connector or routing is involved. It searches, lays out the list, taps the remaining row, and
 * reads the result from the activity's shadow.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The time zone selection lists the zones it is given, narrows them to the cities that contain the
 * searched text (any case), and returns the tapped zone.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneSelectActivityTest {
    /**
     * A zone with only its city set; the search and the returned result are checked on the city
     * alone.
     */
    private static TimeInfo.TimeZone zone(String city) {
        TimeInfo.TimeZone zone = new TimeInfo.TimeZone();
        zone.setCity(city);
        return zone;
    }

    @Test
    public void searchNarrowsTheZonesAndATapReturnsOne() {
        ArrayList<TimeInfo.TimeZone> zones = new ArrayList<>();
        zones.add(zone("Tokyo"));
        zones.add(zone("Paris"));
        zones.add(zone("Lima"));
        // ArrayList is Serializable, so the list fits in a single intent extra under
        // key_time_zone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeZoneSelectActivity.class)
            .putExtra("key_time_zone", zones);
        TimeZoneSelectActivity page = Robolectric.buildActivity(TimeZoneSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page.timeZoneAdapter.getItemCount());

        ((EditText) page.findViewById(R.id.searchEt)).setText("PAR");
        // The search runs when the search icon is clicked, not as the text changes. "PAR" matches
        // only Paris: neither Tokyo nor Lima contains it in any case.
        page.findViewById(R.id.searchIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.timeZoneAdapter.getItemCount());

        RecyclerView list = page.findViewById(R.id.timeZoneRv);
        // Measure and layout make the list create its row views; without them getChildAt(0) would
        // be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // After the filter the first child is the Paris row.
        list.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Paris", ((TimeInfo.TimeZone) shadow.getResultIntent().getSerializableExtra("key_time_zone")).getCity());
        assertTrue(page.isFinishing());
    }
}
