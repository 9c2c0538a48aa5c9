/*
 * Starts the main screen through the router and then builds the activity from the intent that
 * Robolectric recorded, so the route-table mapping is exercised too. It then reads the tab list
 * and triggers a back press. The @After step resets the service facade that the screen may have
 * reached, so state does not carry over between tests.
 */
package com.velrotia.app.site;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceFacade;
import app.dialog2.TextContentDialog;

import com.velrotia.app.base.util.RouterUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site app's main screen (route /LanleRioMainActivity) shows the li-battery tab set when the
 * link is not live_c, and going back asks before leaving the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioMainActivityTest {
    /**
     * ServiceFacade is reached through static calls, so its connector and stored state outlive one
     * test unless they are dropped here.
     */
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void showsTheLiBatteryTabsAndAsksBeforeLeaving() {
        // The main screen takes no extras, so the bundle is null.
        RouterUtils.startActivity("/LanleRioMainActivity", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LanleRioMainActivity page = Robolectric.buildActivity(LanleRioMainActivity.class, intent).setup().get();
        // Runs the main-looper work posted during setup before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, page.getTabInfos().size());
        // Index 3 is the last of the four tabs.
        assertEquals("/profile/LanleRioProfileFragment", page.getTabInfos().get(3).getTabUrl());

        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit prompt is a dialog fragment added under the activity's TAG. Idling first lets
        // that fragment transaction commit so findFragmentByTag can see it.
        TextContentDialog dialog = (TextContentDialog) page.getSupportFragmentManager().findFragmentByTag(LanleRioMainActivity.TAG);
        assertEquals(page.getString(R.string.uikit_exit_tip), dialog.content.toString());
    }
}
