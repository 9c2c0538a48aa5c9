/*
 * Checks the device upgrade list from start to finish. Two connection records are saved through
 * SignatureVerifier, one older than a day and one a minute old, and the page is opened through the
 * router. The test then waits for the adapter data, which loads asynchronously, and asserts that
 * only the recent record is listed. Next it lays out the RecyclerView so a row view holder exists
 * and clicks that row. Finally it checks that the next started activity is the package download
 * page, carrying the recent product type in its PARAM_KEY_1 extra.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.signature2.SignatureVerifier;

import com.velrotia.app.base.util.RouterUtils;
import data.entity.ConnDeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The upgrade check (/configuration/CheckDeviceUpgradeActivity) lists the devices connected in the
 * last day from the stored connection records; picking one opens the package download page for
 * that device.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckDeviceUpgradeActivityTest {
    /**
     * Builds a stored connection record whose connTime lies ageMillis before now, so the age alone
     * decides which side of the one-day window it falls on; only productType differs between the
     * records the test saves.
     */
    private static ConnDeviceInfo record(String type, long ageMillis) {
        ConnDeviceInfo info = new ConnDeviceInfo();
        info.productFamily = "Inverter";
        info.productType = type;
        info.firmware = "V100R001";
        info.connTime = System.currentTimeMillis() - ageMillis;
        return info;
    }

    @Test
    public void listsRecentDevicesAndOpensTheirDownload() throws Exception {
        SignatureVerifier records = new SignatureVerifier();
        // 25 hours is 25 × 3 600 000 ms = 90 000 000 ms, past a one-day window of 86 400 000 ms,
        // so this record must not appear in the list.
        records.saveItem(RuntimeEnvironment.getApplication(), record("SUN-OLD", 25L * 3600_000L));
        // Sixty seconds old, this is the only record expected to survive the filter.
        records.saveItem(RuntimeEnvironment.getApplication(), record("SUN-NEW", 60_000L));
        // The page gets an external storage directory and the all-files storage permission before
        // it starts.
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        // Starting through the router, not by building the activity directly, also checks that the
        // route path resolves to CheckDeviceUpgradeActivity.
        RouterUtils.startActivity("/configuration/CheckDeviceUpgradeActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckDeviceUpgradeActivity.class.getName(), intent.getComponent().getClassName());
        CheckDeviceUpgradeActivity page = Robolectric.buildActivity(CheckDeviceUpgradeActivity.class, intent).setup().get();
        // The records are read on the io scheduler and posted back to the main thread.
        for (int i = 0; i < 100 && page.adapter.getData().isEmpty(); i++) {
            // Polls at most 100 times at 50 ms, about 5 seconds in all: sleeping lets the io
            // thread finish, and idling the main looper delivers the posted result to the adapter;
            // if the data never arrives, the size assertion below fails.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, page.adapter.getData().size());
        assertEquals("SUN-NEW", page.adapter.getData().get(0).productType);

        // The list is measured and laid out at a fixed 1080×1920 so position 0 has a bound view
        // holder to click.
        RecyclerView list = (RecyclerView) findList(page.getWindow().getDecorView());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("UpgradePackageDownloadActivity"));
        assertTrue(next.getStringExtra("PARAM_KEY_1").contains("SUN-NEW"));
    }

    /**
     * Depth-first search that returns the first RecyclerView met, visiting children in index
     * order, or null when the tree holds none.
     */
    private static View findList(View view) {
        if (view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
