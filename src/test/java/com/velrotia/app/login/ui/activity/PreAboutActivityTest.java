/*
 * Opens PreAboutActivity and checks the rows of its entry list and that the stop button adds a
 * confirmation fragment rather than acting at once. The fragment is looked up by the tag stop_btn,
 * so the test depends on the page using that tag.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about page shows its entries as rows and asks before the service is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class PreAboutActivityTest {
    @Test
    public void listsItsEntriesAndAsksBeforeStopping() {
        PreAboutActivity activity = Robolectric.buildActivity(PreAboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = activity.findViewById(R.id.recycler_view);
        assertTrue(entries.getChildCount() > 0);
        // The first row must be a bare TextView carrying the user agreement string.
        assertEquals(activity.getString(R.string.user_agreement), ((TextView) entries.getChildAt(0)).getText().toString());
        // No dialog exists before the click, so the later non-null check shows the click added it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("stop_btn"));

        activity.findViewById(R.id.stop_btn).performClick();
        // Idling lets the fragment transaction commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("stop_btn"));
    }
}
