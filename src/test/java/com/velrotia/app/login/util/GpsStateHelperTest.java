package com.velrotia.app.login.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The GPS switch watcher of the Wi-Fi/Bluetooth selection page: registered on the page's
 * lifecycle, it reports each change of the GPS provider once, and stops when the page is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsStateHelperTest {
    @Test
    public void reportsEachGpsSwitchOnceWhileThePageLives() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        List<Boolean> states = new ArrayList<>();
        new GpsStateHelper().register(activity, activity.getLifecycle(), states::add);

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        providersChanged(activity);
        // Another provider changed: the GPS state is the same, so nothing is reported.
        providersChanged(activity);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        providersChanged(activity);
        assertEquals(List.of(true, false), states);

        controller.pause().stop().destroy();
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        providersChanged(activity);
        assertEquals(2, states.size());
    }

    private static void providersChanged(ComponentActivity activity) {
        activity.getApplicationContext().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
