/*
 * Opens the page through the router with no connector present and walks two nested RecyclerViews
 * down to the southbound entry. Tapping that entry must start SouthboundModbusConfigActivity with
 * its title extra. The router's intent is taken from the application shadow, so the page gets the
 * same extras a real start would.
 */
package com.velrotia.app.configuration.ui.config.modbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.RouterUtils;

import com.velrotia.app.configuration.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Modbus menu (/ui/config/modbus/ModbusConfigActivity) always offers the charge host's
 * northbound and southbound pages, also when the device list can't be had, and a tap opens the
 * tapped page with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class ModbusConfigActivityTest {
    @Before
    public void setUp() {
        // Removes any connector left by another test, so the page runs with no device service
        // behind it.
        ServiceFacade.destroyConnector();
    }

    /**
     * Measures the list at an exact 1080 width and a height of at most 1920, then lays it out.
     * Only after layout does a RecyclerView bind its rows. Without this,
     * findViewHolderForAdapterPosition returns null.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theChargeHostEntriesOpenTheirPages() {
        RouterUtils.startActivity("/ui/config/modbus/ModbusConfigActivity", null);
        // The router's start call is recorded on the application shadow, and this intent is used
        // to build the activity.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ModbusConfigActivity page = Robolectric.buildActivity(ModbusConfigActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A single row is expected, the charge host, even though no device data could be loaded.
        assertEquals(1, page.adapter.getItemCount());
        RecyclerView hosts = page.findViewById(R.id.recycler_list);
        layOut(hosts);
        // Each host row holds its own RecyclerView of entries, and that inner list also needs a
        // layout pass before its holders exist.
        RecyclerView entries = hosts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        layOut(entries);
        assertEquals(2, entries.getAdapter().getItemCount());
        // Position 1 is the second entry, the one expected to open the southbound page.
        entries.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SouthboundModbusConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page.getString(R.string.cfg_southbound_modbus_title), next.getStringExtra("setting_title"));
    }
}
