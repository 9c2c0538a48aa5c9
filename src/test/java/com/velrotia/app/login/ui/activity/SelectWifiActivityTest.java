/*
 * Launches SelectWifiActivity for the ups_machine app, checks the location permission request it
 * makes on setup, and checks that its scan entry starts ScanActivity. Permission grants are held
 * on the shared application, so a grant affects every activity built after it in the same test.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.velrotia.app.login.R;
import com.velrotia.app.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Wi-Fi selection page needs the location permission to scan: it asks for it when missing and
 * not when granted.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectWifiActivityTest {
    @Test
    public void asksForLocationOnlyWhenMissing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWifiActivity.class)
                .putExtra("appId", "ups_machine");
        SelectWifiActivity asking = Robolectric.buildActivity(SelectWifiActivity.class, intent).setup().get();
        // Coarse and fine location are requested together, in this order, when neither is granted.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(asking).getLastRequestedPermission().requestedPermissions);

        // The grant goes to the application, so the next activity built sees both permissions as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SelectWifiActivity granted = Robolectric.buildActivity(SelectWifiActivity.class, intent).setup().get();
        // A fresh activity built after the grant makes no request at all.
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void upsScanEntryOpensTheScanPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWifiActivity.class)
                .putExtra("appId", "ups_machine");
        SelectWifiActivity page = Robolectric.buildActivity(SelectWifiActivity.class, intent).setup().get();
        page.findViewById(R.id.rl_scan).performClick();
        // Reads the next intent recorded on the application's shadow; its component class name
        // must be ScanActivity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), opened.getComponent().getClassName());
    }
}
