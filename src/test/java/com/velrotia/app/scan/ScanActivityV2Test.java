/*
 * Opens the V2 scanner by route with a PARAM_KEY JSON that turns on manual entry and supplies the
 * button's text and the route it opens. The test then checks that button and the result a read
 * code produces. AboutActivity serves only as a routable target, proving that the button follows
 * manualRouteUrl.
 */
package com.velrotia.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.huawei.hms.ml.scan.HmsScan;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.ui.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The V2 scanner (/scan/ScanActivityV2): the caller's manual-entry button opens the caller's
 * manual route, and a code the scan view reads is handed back as "scan_result".
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityV2Test {
    @Test
    public void manualEntryOpensTheCallersRouteAndAReadCodeIsHandedBack() {
        // Only the camera permission is granted, because this path opens no picture picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bundle extras = new Bundle();
        // manualOn shows the button, manualText labels it, and manualRouteUrl is the route a click
        // opens.
        extras.putString("PARAM_KEY", "{\"manualOn\":true,\"manualText\":\"Enter SN\",\"manualRouteUrl\":\"/profile/AboutActivity\"}");
        RouterUtils.startActivity("/scan/ScanActivityV2", extras);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScanActivityV2 page = Robolectric.buildActivity(ScanActivityV2.class, routed).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // In this layout, the manual-entry button is R.id.bound_4.
        Button manual = page.findViewById(R.id.bound_4);
        assertEquals(View.VISIBLE, manual.getVisibility());
        assertEquals("Enter SN", manual.getText().toString());
        manual.performClick();
        // The route is started through the application, so the started intent is read from the
        // application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());

        // A read code finishes the scanner with RESULT_OK and puts the code under "scan_result".
        page.onScanResult(new HmsScan[] {new HmsScan("SN2102359876", new Rect())});
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("SN2102359876", shadowOf(page).getResultIntent().getStringExtra("scan_result"));
    }
}
