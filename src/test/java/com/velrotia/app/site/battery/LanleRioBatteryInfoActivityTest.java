package com.velrotia.app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battery information page, opened by the battery config page with its device, hosts the
 * battery-info settings fragment and hands it the device as a single battery-info setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioBatteryInfoActivityTest {
    @Test
    public void hostsTheBatteryInfoSettingsForTheDevice() {
        Device device = new Device();
        device.setDeviceId("7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioBatteryInfoActivity.class)
            .putExtra("li_battery_device", device);
        LanleRioBatteryInfoActivity page = Robolectric.buildActivity(LanleRioBatteryInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("LanleRioBatteryInfoFragment", page.currentFragment.getClass().getSimpleName());
        assertEquals(1007, page.currentFragment.getArguments().getInt("setting_type"));
        assertEquals("7", ((Map<?, ?>) page.currentFragment.getArguments().getSerializable("map_param")).get("device_id"));
    }
}
