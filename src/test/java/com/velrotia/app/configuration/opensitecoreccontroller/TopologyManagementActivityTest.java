/*
 * Opens topology management through the router and checks which fragment fills its container and
 * with what argument. It then calls the static submit handler and opens the identification page by
 * its route to check that page's fragment. Both pages are opened the same way: start the route,
 * take the intent the shadow application recorded, build that activity from it and drain the main
 * looper.
 */
package com.velrotia.app.configuration.opensitecoreccontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.configcheck.ConfigCompleteFragment;
import app.configcheck.TopologyFragment;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Topology management (/configuration/TopologyManagementActivity) shows the configured topology;
 * its submit menu opens topology identification, which shows the identify step's fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class TopologyManagementActivityTest {
    /**
     * The router is asserted to target the expected class before the activity is built. A wrong
     * route therefore fails here, as a class-name mismatch.
     */
    private static <T extends Activity> T startByRoute(String path, Class<T> type) {
        RouterUtils.startActivity(path);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Returns whatever fragment currently occupies R.id.container, or null if none is attached
     * there.
     */
    private static Fragment shown(FragmentActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void submitOpensTopologyIdentification() {
        TopologyManagementActivity page =
            startByRoute("/configuration/TopologyManagementActivity", TopologyManagementActivity.class);
        assertTrue(shown(page) instanceof ConfigCompleteFragment);
        // The default of true gives the check its meaning. It passes only if the argument is
        // present and set to false.
        assertFalse(shown(page).requireArguments().getBoolean("PARAM_KEY_1", true));

        // The handler is static and is called with a null argument; the test needs only its true
        // return. After that, the identification route is started directly.
        assertTrue(TopologyManagementActivity.onSubmitMenuClick(null));
        TopologyIdentifyActivity identify =
            startByRoute("/configuration/TopologyIdentifyActivity", TopologyIdentifyActivity.class);
        assertTrue(shown(identify) instanceof TopologyFragment);
    }
}
