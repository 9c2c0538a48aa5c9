/*
 * Starts the version page with two versions in the name extra and checks that one view holds both,
 * each on its own line.
 */
package com.velrotia.app.configuration.opensite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system version page, opened from the self-check list with a version row's name, shows the
 * ";"-separated versions one to a line.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSiteSoVersionsActivityTest {
    @Test
    public void showsOneVersionPerLine() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OpenSiteSoVersionsActivity.class)
            .putExtra("name", "libA 1.0;libB 2.1");
        OpenSiteSoVersionsActivity page =
            Robolectric.buildActivity(OpenSiteSoVersionsActivity.class, start).setup().get();
        // Idling the looper lets any posted text update run before the search.
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<View> found = new ArrayList<>();
        // The search matches views whose text contains libA, so exactly one view must hold the
        // whole string.
        page.getWindow().getDecorView().findViewsWithText(found, "libA", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // Each semicolon stays at the end of its version and the host's line separator follows it.
        assertEquals("libA 1.0;" + System.lineSeparator() + "libB 2.1", ((TextView) found.get(0)).getText().toString());
    }
}
