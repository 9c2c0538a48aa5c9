package com.velrotia.app.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Switching to a saved Wi-Fi network: the saved network of that name is enabled.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiHelperTest {
    /** The helper is a singleton that keeps the Wi-Fi manager of the test that made it. */
    @Before
    @After
    public void forgetHelper() throws ReflectiveOperationException {
        Field helper = WifiHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    @Test
    public void enablesTheSavedNetworkThatPinsNoBssid() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"Site_01\"";
        int networkId = wifi.addNetwork(saved);

        assertTrue(WifiHelper.getInstance().updateWifi("\"Site_01\"", "02:00:00:00:00:01"));
        assertEquals(networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
    }
}
