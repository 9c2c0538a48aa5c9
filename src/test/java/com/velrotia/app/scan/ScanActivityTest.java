/*
 * Grants the camera and image-reading permissions, opens the scanner by route with key_scan_type
 * 1, and then checks three steps in order on a single instance. First, the album button starts an
 * image picker. Second, a blank picture yields no result. Third, a code passed to onScanResult
 * finishes the page with that code. The blank picture is a 120 by 120 white PNG written to the
 * cache directory and fed back as the picker's result through the activity shadow.
 */
package com.velrotia.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.hms.ml.scan.HmsScan;
import com.velrotia.app.base.util.RouterUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The scanner (/scan/ScanActivity): its album button opens the picture picker; a picked picture
 * without a code leaves the scanner open with no result, and a code the scan view reads is handed
 * back to the caller as "scan_result".
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Test
    public void pictureWithoutCodeKeepsScanningAndAReadCodeIsHandedBack() throws Exception {
        // Granted up front so permission checks pass both during setup and on the album click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        Bundle extras = new Bundle();
        extras.putInt("key_scan_type", 1);
        RouterUtils.startActivity("/scan/ScanActivity", extras);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScanActivity page = Robolectric.buildActivity(ScanActivity.class, routed).setup().get();

        page.findViewById(R.id.pic_album).performClick();
        // The returned entry carries the picker intent that receiveResult uses to send the answer
        // back to this request.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // A plain white image holds no code to decode.
        blank.eraseColor(Color.WHITE);
        File file = new File(page.getCacheDir(), "blank.png");
        try (FileOutputStream png = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // Replays the picker's answer with the file's URI, as if the user had chosen that picture.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        // No result has been set yet, so the result code is still the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        // Calls the scan view's callback with one decoded code, whose text should come back under
        // "scan_result".
        page.onScanResult(new HmsScan[] {new HmsScan("SN2102351234", new Rect())});
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("SN2102351234", shadowOf(page).getResultIntent().getStringExtra("scan_result"));
    }
}
