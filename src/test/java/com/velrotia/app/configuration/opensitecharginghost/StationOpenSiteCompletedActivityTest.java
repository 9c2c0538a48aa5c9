/*
 * Starts the completed page by explicit intent with PARAM_KEY set to false. It checks that the
 * window keeps the screen on, then checks both buttons. The device-info button must start the main
 * page on tab 0 and finish the page. The exit button must finish the page. The exit check uses a
 * second, newly opened instance, because the first one is already finishing after its own click.
 */
package com.velrotia.app.configuration.opensitecharginghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The open-site completed page, opened by the charging wizard's last step, keeps the screen on;
 * "view device info" goes to the main page's first tab and closes it, and done closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class StationOpenSiteCompletedActivityTest {
    /**
     * Runs the whole create, start and resume sequence and then drains the main looper, so work
     * the page posts during startup is done before the caller asserts. Each call builds a new,
     * separate instance.
     */
    private static StationOpenSiteCompletedActivity open() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StationOpenSiteCompletedActivity.class)
            .putExtra("PARAM_KEY", false);
        StationOpenSiteCompletedActivity page =
            Robolectric.buildActivity(StationOpenSiteCompletedActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void viewDeviceInfoOpensTheMainPage() {
        StationOpenSiteCompletedActivity page = open();
        // The window attributes pack many flags into one int, so FLAG_KEEP_SCREEN_ON is tested
        // with a bitwise AND rather than by equality.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        page.findViewById(R.id.view_dev_info_btn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velrotia.app.MainActivity", next.getComponent().getClassName());
        assertEquals(0, next.getSerializableExtra("key_tab_index"));
        assertTrue(page.isFinishing());

        // The first page is already finishing, so checking the exit button on it would prove
        // nothing; a fresh page starts out not finishing.
        StationOpenSiteCompletedActivity other = open();
        assertFalse(other.isFinishing());
        other.findViewById(R.id.exit_btn).performClick();
        assertTrue(other.isFinishing());
    }
}
