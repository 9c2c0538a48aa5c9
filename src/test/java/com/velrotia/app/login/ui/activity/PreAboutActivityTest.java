package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about page lists its entries and asks before the service is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class PreAboutActivityTest {
    @Test
    public void listsItsEntriesAndAsksBeforeStopping() {
        PreAboutActivity activity = Robolectric.buildActivity(PreAboutActivity.class).setup().get();
        RecyclerView entries = activity.findViewById(R.id.recycler_view);
        assertTrue(entries.getAdapter().getItemCount() > 0);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("stop_btn"));

        activity.findViewById(R.id.stop_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("stop_btn"));
    }
}
