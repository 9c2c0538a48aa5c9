/*
 * Robolectric test that routes to the battery search page with no extras, builds it from the
 * recorded intent and idles the main looper so work queued during the start runs. It drains every
 * intent recorded so far, then calls navigateToMain and polls for the next started intent, because
 * the main screen may be started only after work on another thread.
 */
package com.velrotia.app.site.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.site.LanleRioMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The site app's battery search (route /monitor/LanleRioLiBatteryFindActivity) asks the device for
 * its batteries before going on; with none to check it opens the site main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLiBatteryFindActivityTest {
    @Test
    public void goesToTheSiteMainScreenWhenNoBatteryIsLeftToCheck() throws InterruptedException {
        RouterUtils.startActivity("/monitor/LanleRioLiBatteryFindActivity", null);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = app.getNextStartedActivity();
        assertEquals(LanleRioLiBatteryFindActivity.class.getName(), intent.getComponent().getClassName());
        LanleRioLiBatteryFindActivity page = Robolectric.buildActivity(LanleRioLiBatteryFindActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Empties the recorded queue so the next read can only return an intent started after
        // navigateToMain.
        while (app.getNextStartedActivity() != null) {
            // drop what the start itself opened
        }

        page.navigateToMain();
        Intent next = null;
        // Polls at most 100 times at 20 ms, about two seconds in all, idling the main looper each
        // round so work posted back from another thread can run; it stops at the first intent.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = app.getNextStartedActivity();
        }
        // If nothing was started within the polling window, next is still null and this check
        // fails.
        assertTrue(next != null);
        assertEquals(LanleRioMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
