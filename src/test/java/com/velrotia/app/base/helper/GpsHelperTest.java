/*
 * Tests GpsHelper's location switch receiver on a plain AppCompat page. The network provider is
 * switched off, then the GPS provider is toggled and PROVIDERS_CHANGED_ACTION is broadcast, and
 * the last reported state must follow GPS on and off. After the page is paused, stopped and
 * destroyed, one more broadcast must add no report.
 */
package com.velrotia.app.base.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The location switch receiver of a page: registered when the page is created, it reports the
 * location state on provider changes, and is gone once the page is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsHelperTest {
    @Test
    public void reportsLocationStateWhileThePageLives() {
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class).setup();
        Page page = controller.get();
        LocationManager locationManager = page.getSystemService(LocationManager.class);
        // The network provider stays off throughout, so only GPS changes between the two
        // broadcasts.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        List<Boolean> states = new ArrayList<>();
        new GpsHelper(page).setGpsChangedListener(states::add);

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        providersChanged(page);
        // The test checks the last entry rather than a count, so extra reports for a single
        // broadcast do not fail it.
        assertEquals(Boolean.TRUE, states.get(states.size() - 1));
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        providersChanged(page);
        assertEquals(Boolean.FALSE, states.get(states.size() - 1));
        // This count before destruction is the baseline that the final broadcast must not change.
        int reported = states.size();

        controller.pause().stop().destroy();
        providersChanged(page);
        assertEquals(reported, states.size());
    }

    private static void providersChanged(Page page) {
        // Broadcasts on the application context, so the intent reaches any receiver still
        // registered, whichever context registered it.
        page.getApplicationContext().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A plain page with an AppCompat theme.
     */
    public static class Page extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, because AppCompat checks it while the
            // page is being created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }
}
