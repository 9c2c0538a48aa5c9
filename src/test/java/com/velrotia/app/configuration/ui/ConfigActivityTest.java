/*
 * Checks that ConfigActivity sets FLAG_KEEP_SCREEN_ON on its window according to the connection's
 * type. The helper registers a connector whose ConnectParam carries the given type, creates it
 * through ServiceFacade, opens the page via the router and returns the masked window flags. The
 * connector is destroyed between the two cases and after the test, so each case starts without the
 * previous connector.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import app.connect.ConnectParam;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system settings screen (/configuration/ConfigActivity) keeps the screen on while a UPS
 * machine is connected, and not for another device.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * Returns FLAG_KEEP_SCREEN_ON when that flag is set on the page's window and 0 otherwise,
     * because every other bit is masked off.
     */
    private static int windowFlagsConnectedTo(String type) {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector = new DeviceTypeListActivityTest.Connector(Object.class, "");
            connector.setConnParam(new ConnectParam.Builder().withType(type).build());
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        RouterUtils.startActivity("/configuration/ConfigActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ConfigActivity page = Robolectric.buildActivity(ConfigActivity.class, start).setup().get();
        return page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    @Test
    public void aUpsConnectionKeepsTheScreenOn() {
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, windowFlagsConnectedTo("ups_machine"));
        // Destroys the UPS connector first, so the second case creates its own connector with the
        // inverter type.
        ServiceFacade.destroyConnector();
        assertEquals(0, windowFlagsConnectedTo("inverter"));
    }
}
