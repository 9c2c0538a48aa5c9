/*
 * Robolectric test that routes to the site config host with a setting_title extra, builds it from
 * the recorded intent and idles the main looper. It then checks the type and arguments of
 * currentFragment, calls openDeviceTreeActivity directly and reads the next recorded intent.
 */
package com.velrotia.app.site.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.site.monitor.SiteConfigFragment;

import com.velrotia.app.base.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The site config host (route /monitor/LanleRioSiteConfigActivity) shows the site configuration
 * fragment with the caller's extras, and its title bar's action opens the site device tree.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioSiteConfigActivityTest {
    @Test
    public void hostsTheSiteConfigAndOpensTheDeviceTree() {
        Bundle extras = new Bundle();
        extras.putString("setting_title", "Site");
        RouterUtils.startActivity("/monitor/LanleRioSiteConfigActivity", extras);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = app.getNextStartedActivity();
        LanleRioSiteConfigActivity page = Robolectric.buildActivity(LanleRioSiteConfigActivity.class, intent).setup().get();
        // Idling runs anything the page posted during setup before currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.currentFragment instanceof SiteConfigFragment);
        // The extra given to the router reaches the fragment's arguments unchanged.
        assertEquals("Site", page.currentFragment.getArguments().getString("setting_title"));

        // Null is passed as the clicked view; the call must still start the device tree page.
        page.openDeviceTreeActivity(null);
        Intent next = app.getNextStartedActivity();
        assertEquals(LanleRioDeviceTreeActivity.class.getName(), next.getComponent().getClassName());
    }
}
