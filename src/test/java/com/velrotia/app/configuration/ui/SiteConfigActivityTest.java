/*
 * Opens the site configuration bench through its route with a title extra and checks what the page
 * shows. It then clicks the two title-bar icons and reads the intents they start. No connector is
 * registered, so only the page's own layout and navigation are exercised.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.configuration.functions.UnitedSettingFragment;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The site configuration bench (/configuration/SiteConfigActivity) hosts the routed settings
 * fragment under its own title bar, which shows the caller's title and leads to the device tree
 * and to the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteConfigActivityTest {
    @Test
    public void theTitleBarShowsTheTitleAndLeadsOn() {
        Bundle extras = new Bundle();
        extras.putString("setting_title", "Grid");
        // Under Robolectric the router only records the intent; getNextStartedActivity takes it
        // back so buildActivity can create the page from it.
        RouterUtils.startActivity("/configuration/SiteConfigActivity", extras);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        SiteConfigActivity page = Robolectric.buildActivity(SiteConfigActivity.class, app.getNextStartedActivity())
            .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.currentFragment instanceof UnitedSettingFragment);
        assertEquals("Grid", page.titleView.getText().toString());

        page.findViewById(R.id.go_to_device_tree_iv).performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields the next start
        // in order: first the tree, then the main page.
        Intent tree = app.getNextStartedActivity();
        assertTrue(tree.getComponent().getClassName().endsWith("DeviceTreeActivity"));
        page.findViewById(R.id.exit_iv).performClick();
        Intent main = app.getNextStartedActivity();
        assertTrue(main.getComponent().getClassName().endsWith("MainActivity"));
    }
}
