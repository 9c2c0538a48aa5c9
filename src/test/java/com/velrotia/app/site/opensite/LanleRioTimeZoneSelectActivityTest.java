/*
 * Robolectric tests that start the time zone picker with a key_time_zone extra holding a
 * serializable list of TimeInfo.TimeZone. The first submits a search through SearchTextListener
 * and checks the adapter shrinks to one item, then binds that row by hand and clicks it to read
 * the result code and the returned zone. The second passes an empty list and expects the page to
 * finish during setup.
 */
package com.velrotia.app.site.opensite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site time zone picker, opened by the time setting page with the device's zones, narrows the
 * list to the submitted search and hands the tapped zone back; an empty list closes it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioTimeZoneSelectActivityTest {
    /**
     * Builds a zone from JSON with only timezoneDesc set; desc is inserted unescaped, so it must
     * hold no quote or backslash.
     */
    private static TimeInfo.TimeZone zone(String desc) {
        return JsonUtil.jsonToObject(TimeInfo.TimeZone.class, "{\"timezoneDesc\":\"" + desc + "\"}");
    }

    @Test
    public void searchesAndHandsTheTappedZoneBack() {
        ArrayList<TimeInfo.TimeZone> zones = new ArrayList<>();
        // Both zones share the same offset text, so only the city name tells them apart in the
        // search.
        zones.add(zone("(UTC+08:00) Shanghai"));
        zones.add(zone("(UTC+08:00) Perth"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioTimeZoneSelectActivity.class)
            .putExtra("key_time_zone", zones);
        LanleRioTimeZoneSelectActivity page = Robolectric.buildActivity(LanleRioTimeZoneSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.timeZoneRv);
        LanleRioTimeZoneSelectActivity.TimeZoneAdapter adapter = (LanleRioTimeZoneSelectActivity.TimeZoneAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        // Submitting Perth filters the adapter directly, and only one of the two zones matches.
        new SearchTextListener(page, adapter).onQueryTextSubmit("Perth");
        assertEquals(1, adapter.getItemCount());
        // Creates and binds the first row without any layout, so the click listener is attached to
        // the filtered item, Perth.
        DataBindingViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.hm_time_zone_item).performClick();

        // The tap finishes the page with RESULT_OK and returns the tapped zone under the same
        // key_time_zone key.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        TimeInfo.TimeZone picked = (TimeInfo.TimeZone) shadowOf(page).getResultIntent().getSerializableExtra("key_time_zone");
        assertEquals("(UTC+08:00) Perth", picked.getTimezoneDesc());
    }

    @Test
    public void closesWithoutZones() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioTimeZoneSelectActivity.class)
            .putExtra("key_time_zone", new ArrayList<TimeInfo.TimeZone>());
        LanleRioTimeZoneSelectActivity page = Robolectric.buildActivity(LanleRioTimeZoneSelectActivity.class, intent).setup().get();
        // No looper idle is needed, because the page finishes during setup when the list is empty.
        assertTrue(page.isFinishing());
    }
}
