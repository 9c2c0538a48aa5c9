/*
 * Checks how each flavour's Application treats a newly created activity, switching the application
 * class per test with @Config. A page created with a non-null saved Bundle stands for one rebuilt
 * after the process was reclaimed. The site app finishes such a page and starts LauncherActivity,
 * the smart-site test checks only that it finishes, and the wrapper app leaves it running and
 * starts nothing.
 */
package com.velrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The flavour applications' restore rule: a page rebuilt from saved state after the process was
 * reclaimed goes back to the flavour's launcher; a fresh page, or a host that isn't the target app, stays.
 */
@RunWith(RobolectricTestRunner.class)
public class FlavourApplicationRestoreTest {
    private Activity restoredPage() {
        // Passing a Bundle to create() is what marks the page as restored; create() without one
        // gives a fresh page.
        return Robolectric.buildActivity(Activity.class).create(new Bundle()).get();
    }

    @Test
    @Config(application = SiteApplication.class)
    public void siteAppSendsARestoredPageToTheLauncher() {
        // A fresh page is created first and must stay open, showing that the rule depends on saved
        // state and does not fire for every activity.
        assertFalse(Robolectric.buildActivity(Activity.class).create().get().isFinishing());
        Activity page = restoredPage();
        assertTrue(page.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(application = SmartSiteApplication.class)
    public void smartSiteAppClosesARestoredPage() {
        assertTrue(restoredPage().isFinishing());
    }

    @Test
    @Config(application = WrapperApplication.class)
    public void wrapperAppKeepsARestoredPageOutsideItsHost() {
        assertFalse(restoredPage().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
