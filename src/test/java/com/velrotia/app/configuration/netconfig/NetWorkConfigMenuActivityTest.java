/*
 * Builds the menu activity, clicks its north row and checks the started intent: it must target the
 * network configuration activity by class name and carry the northbound type under the config type
 * key.
 */
package com.velrotia.app.configuration.netconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The network configuration menu opens the network configuration page by its route: the north and
 * south rows with their config type, the north one as northbound.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkConfigMenuActivityTest {
    @Test
    public void theNorthRowOpensTheNorthboundNetworkPage() {
        NetWorkConfigMenuActivity menu = Robolectric.buildActivity(NetWorkConfigMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        menu.findViewById(R.id.cfg_config_network_north).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The start is looked up on the application's shadow first, and on the activity's shadow
        // only if the application recorded none, so the test holds whichever context starts the
        // page.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (opened == null) {
            opened = shadowOf(menu).getNextStartedActivity();
        }
        assertEquals("com.velrotia.app.configuration.netconfig.NetWorkConfigActivity", opened.getComponent().getClassName());
        assertEquals(NetWorkConfigMenuActivity.NORTHBOUND_TYPE,
            opened.getIntExtra(NetWorkConfigMenuActivity.NETWORK_CONFIG_TYPE_KEY, -1));
    }
}
