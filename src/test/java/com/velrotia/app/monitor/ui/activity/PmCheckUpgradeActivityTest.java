/*
 * Routes to the upgrade check with different extras and checks where it forwards. routedOnFrom
 * opens the page, expects it to finish on the first idle, and returns the extras of the next
 * recorded start. In those extras, PARAM_KEY holds the route it forwards to and PARAM_KEY_1 holds
 * the bundle it passes on.
 */
package com.velrotia.app.monitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.velrotia.app.base.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Power-M upgrade check (route /monitor/PmCheckUpdateActivity) skips the upgrade when the device's
 * configuration file is not there and goes on to the page it was opened for: the open-site wizard,
 * or the main page with the configuration check's result.
 */
@RunWith(RobolectricTestRunner.class)
public class PmCheckUpgradeActivityTest {
    /**
     * getNextStartedActivity takes the recorded starts in order, so the first read is the check
     * page itself and the second is the page it forwarded to.
     */
    private static Bundle routedOnFrom(Bundle extras) {
        RouterUtils.startActivity("/monitor/PmCheckUpdateActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PmCheckUpgradeActivity.class.getName(), intent.getComponent().getClassName());
        PmCheckUpgradeActivity activity = Robolectric.buildActivity(PmCheckUpgradeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getExtras();
    }

    @Test
    public void withoutTheConfigurationFileGoesOnToTheOpenSiteWizard() {
        Bundle extras = new Bundle();
        extras.putBoolean("POWER_M_MAIN_PAGE_FLAG", true);
        Bundle next = routedOnFrom(extras);
        assertEquals("/configuration/OpenSitePmActivity", next.getString("PARAM_KEY"));
        assertTrue(next.getBundle("PARAM_KEY_1").getBoolean("POWER_M_CHECK_UPGRADE_PAGE_FLAG"));
    }

    @Test
    public void withoutTheConfigurationFileGoesOnToTheMainPage() {
        Bundle extras = new Bundle();
        extras.putBoolean("configFileVerifyResult", false);
        Bundle next = routedOnFrom(extras);
        assertEquals("/app/mainActivity", next.getString("PARAM_KEY"));
        // Reading with a default of true would pass the check only if the key held false, so it
        // proves false was passed on rather than missing.
        assertFalse(next.getBundle("PARAM_KEY_1").getBoolean("configFileVerifyResult", true));
    }
}
