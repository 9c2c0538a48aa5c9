/*
 * Feeds a signal holding two ";"-separated versions through SoVersionAdapter from a bare host
 * activity, builds the version page from the intent the adapter started, and checks that both
 * versions appear one to a line in a single text view.
 */
package com.velrotia.app.site.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.lanlerio.SoVersionAdapter;

import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A system version row of the site's log file list opens the site version page, which shows the
 * row's ";"-separated component versions one to a line.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioOpenSiteSoVersionsActivityTest {
    @Test
    public void versionRowOpensThePageWithOneVersionPerLine() {
        ConfigSignalInfo signal = new ConfigSignalInfo();
        // The signal name carries every version; here "libA 1.0" and "libB 2.1".
        signal.setSignalName("libA 1.0;libB 2.1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // showSoVersions starts the version page from the host, and the page is then built from
        // that started intent.
        new SoVersionAdapter().showSoVersions(new GenericItem<>("SO", "", signal), host);
        Intent start = shadowOf(host).getNextStartedActivity();
        LanleRioOpenSiteSoVersionsActivity page =
            Robolectric.buildActivity(LanleRioOpenSiteSoVersionsActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, "libA", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // Each ";" is kept, with a line break after it: "libA 1.0;" + line separator + "libB 2.1",
        // shown in exactly one view.
        assertEquals("libA 1.0;" + System.lineSeparator() + "libB 2.1", ((TextView) found.get(0)).getText().toString());
    }
}
