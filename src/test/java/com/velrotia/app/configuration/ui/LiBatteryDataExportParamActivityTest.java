/*
 * Drives the data export parameter page through its item clicks and confirm button, then checks
 * the result it hands back.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The performance data export page (/configuration/DataExportParamActivity) offers a record
 * duration and a record period, one pick in each group, and hands the picked ids back on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryDataExportParamActivityTest {
    @Test
    public void confirmReturnsOnePickPerGroup() {
        LiBatteryDataExportParamActivity page =
            Robolectric.buildActivity(LiBatteryDataExportParamActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Clicks go straight to onItemClick with a null view, at positions 2, 8 and 5; the test
        // expects position 2 to stay selected after the later two.
        page.onItemClick(page.paramAdapter, null, 2);
        page.onItemClick(page.paramAdapter, null, 8);
        page.onItemClick(page.paramAdapter, null, 5);
        assertTrue(page.paramAdapter.getItem(2).getParam().isParamSelected());
        page.findViewById(R.id.confirm_button).performClick();

        // The shadow exposes the result code and intent set before finishing; the picks must come
        // back as 1440 and 10 under their two extras.
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(1440, result.getIntExtra("data_export_duration", 0));
        assertEquals(10, result.getIntExtra("data_export_period", 0));
        assertTrue(page.isFinishing());
    }
}
