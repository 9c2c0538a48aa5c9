/*
 * Opens the V2 time zone page with three zones in its intent and lays out its list so that rows
 * exist. It then taps the second row's text and checks that the page returns that zone with
 * RESULT_OK and finishes.
 */
package com.velrotia.app.configuration.uiv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.ItemTimeZoneBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The V2 time zone page (/configuration/TimeZoneSelectV2Activity) lists the zones it is given and
 * returns the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneSelectV2ActivityTest {
    @Test
    public void aTapReturnsThatZone() {
        ArrayList<TimeInfo.TimeZone> zones = new ArrayList<>();
        for (String city : new String[] {"Tokyo", "Paris", "Lima"}) {
            TimeInfo.TimeZone zone = new TimeInfo.TimeZone();
            zone.setCity(city);
            zones.add(zone);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeZoneSelectV2Activity.class)
            .putExtra("key_time_zone", zones);
        TimeZoneSelectV2Activity page =
            Robolectric.buildActivity(TimeZoneSelectV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One adapter item per zone passed in.
        assertEquals(3, page.timeZoneAdapter.getItemCount());

        RecyclerView list = page.findViewById(R.id.timeZoneRv);
        // Under Robolectric the RecyclerView has no size until it is measured and laid out, and
        // without a layout pass it creates no view holders to find; a screen-sized box is given.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(1)).bindingAs(ItemTimeZoneBinding.class)
            .timeZoneText.performClick();

        // The tapped row was position 1 of Tokyo, Paris, Lima, so Paris is expected back; the
        // shadow exposes the result code and intent the page set.
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Paris",
            ((TimeInfo.TimeZone) shadow.getResultIntent().getSerializableExtra("key_time_zone")).getCity());
        assertTrue(page.isFinishing());
    }
}
