/*
 * Two tests share one page. The first checks only which fragment the page hosts and the arguments
 * it receives. The second installs the lithium battery connector and polls until the fragment's
 * setting adapter has items, then compares their values in row order. The @After step drops the
 * connector, so the second test's connector does not leak.
 */
package com.velrotia.app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceFacade;
import app.connector.LiBatteryConnectServiceTest;
import app.site.battery.LanleRioBatteryInfoFragment;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.monitormanager.Device;



import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battery information page, opened by the battery config page with its device, hosts the
 * battery-info settings fragment and hands it the device as a single battery-info setting; it lists
 * the battery's own values (the stand-in, through the lithium battery connector and LIVE/libatterydefault's
 * group 1007): its into-service and manufacture dates and its charge and discharge throughput.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioBatteryInfoActivityTest {
    /**
     * Drops the connector that connectAsTheAppsConnector installs in the second test.
     */
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    @Test
    public void hostsTheBatteryInfoSettingsForTheDevice() {
        Device device = new Device();
        device.setDeviceId("7");
        // The device goes in as a plain extra under li_battery_device, the key the page reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioBatteryInfoActivity.class)
            .putExtra("li_battery_device", device);
        LanleRioBatteryInfoActivity page = Robolectric.buildActivity(LanleRioBatteryInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Checked by simple name; the fragment's setting_type argument must be 1007.
        assertEquals("LanleRioBatteryInfoFragment", page.currentFragment.getClass().getSimpleName());
        assertEquals(1007, page.currentFragment.getArguments().getInt("setting_type"));
        // map_param is a serializable map whose device_id entry is the id of the device that was
        // passed in.
        assertEquals("7", ((Map<?, ?>) page.currentFragment.getArguments().getSerializable("map_param")).get("device_id"));
    }

    @Test
    public void listsTheBatterysDatesAndThroughput() throws Exception {
        // Installs the lithium battery connector as the app's connector so that the fragment's
        // queries are answered by it.
        LiBatteryConnectServiceTest.connectAsTheAppsConnector();

        Device device = new Device();
        device.setDeviceId("214");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioBatteryInfoActivity.class)
            .putExtra("li_battery_device", device);
        LanleRioBatteryInfoActivity page = Robolectric.buildActivity(LanleRioBatteryInfoActivity.class, intent).setup().get();
        LanleRioBatteryInfoFragment info = (LanleRioBatteryInfoFragment) page.currentFragment;
        // The settings load asynchronously, so the test polls up to 200 rounds of 20 ms, about
        // four seconds, until the adapter has any items.
        for (int i = 0; i < 200 && info.mSettingAdapter.getSourceItems().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Four values in row order: two dates, then charge throughput and discharge throughput,
        // each read through getItemValue.
        assertEquals(Arrays.asList("2025/7/15", "2025/6/1", "12840", "11920"), info.mSettingAdapter.getSourceItems()
            .stream().map(ICommonSettingData::getItemValue).collect(Collectors.toList()));
    }
}
