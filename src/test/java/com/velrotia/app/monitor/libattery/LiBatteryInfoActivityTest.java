/*
 * Opens LiBatteryInfoActivity through its router path with a Device parcel, then builds the
 * activity from the intent that the router started. It checks the toolbar title, the fragment
 * shown first and the tab switch. The shown helper reports the first visible fragment in the
 * support fragment manager.
 */
package com.velrotia.app.monitor.libattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.battery.LiBatteryConfigFragment;
import app.battery.LiBatteryOverviewFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battery status page (route /monitor/LiBatteryInfoActivity) titles itself with the battery it is
 * opened for and shows that battery's overview tab, then its configuration tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryInfoActivityTest {
    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible. With
     * the two tabs, one is expected to be visible at a time.
     */
    private static Fragment shown(LiBatteryInfoActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void showsTheBatterysOverviewThenItsConfiguration() {
        Device device = new Device();
        device.setDeviceId("pack-1");
        device.setDeviceName("Battery 1");
        Bundle extras = new Bundle();
        extras.putParcelable("li_battery_device", device);
        // The started intent is taken from the application shadow, so the activity gets the same
        // extras the route packs.
        RouterUtils.startActivity("/monitor/LiBatteryInfoActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiBatteryInfoActivity activity = Robolectric.buildActivity(LiBatteryInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Battery 1", activity.toolBarInfo.getTitleObservable().get());
        Fragment overview = shown(activity);
        assertTrue(overview instanceof LiBatteryOverviewFragment);
        // The overview fragment must receive the same Device under the li_battery_device key,
        // recognised here by its id.
        assertEquals("pack-1", ((Device) overview.getArguments().getParcelable("li_battery_device")).getDeviceId());

        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView);
        // Exactly two tabs, and item 1 is the one expected to show the configuration fragment.
        assertEquals(2, tabs.getMenu().size());
        // setSelectedItemId acts like a tap, so the navigation's selection listener runs. Idling
        // lets the fragment change complete before the check.
        tabs.setSelectedItemId(tabs.getMenu().getItem(1).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof LiBatteryConfigFragment);
        // The overview must be hidden or removed after the switch, not merely joined by the
        // configuration fragment.
        assertFalse(overview.isVisible());
    }
}
