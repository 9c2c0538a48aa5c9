/*
 * Opens the battery details by route with a parcelable device and reads which fragment is visible.
 * It checks the overview fragment first, then switches tabs on the bottom navigation. The shown
 * helper finds the fragment currently on screen among everything the fragment manager holds.
 */
package com.velrotia.app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.site.battery.BatteryConfigFragment;
import app.site.battery.LanleRioLiBatteryOverviewFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site app's li-battery details (route /libattery/LanleRioLiBatteryInfoActivity) show the
 * battery's overview tab with the battery it is opened for, then its configuration tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLiBatteryInfoActivityTest {
    /**
     * Returns the first fragment the manager reports as visible, or null if there is none. Hidden
     * tab fragments fail isVisible, so the result is the tab on screen.
     */
    private static Fragment shown(LanleRioLiBatteryInfoActivity activity) {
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
        // Stored as a parcelable under li_battery_device, the same way the overview fragment's
        // arguments are read below.
        extras.putParcelable("li_battery_device", device);
        RouterUtils.startActivity("/libattery/LanleRioLiBatteryInfoActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LanleRioLiBatteryInfoActivity activity = Robolectric.buildActivity(LanleRioLiBatteryInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment overview = shown(activity);
        assertTrue(overview instanceof LanleRioLiBatteryOverviewFragment);
        // The overview fragment receives the same device, pack-1, in its arguments.
        assertEquals("pack-1", ((Device) overview.getArguments().getParcelable("li_battery_device")).getDeviceId());
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView);
        // The bottom navigation holds two tabs, and index 1 is the configuration tab.
        assertEquals(2, tabs.getMenu().size());
        tabs.setSelectedItemId(tabs.getMenu().getItem(1).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        // After the selection and an idle, the configuration fragment is the visible one.
        assertTrue(shown(activity) instanceof BatteryConfigFragment);
    }
}
