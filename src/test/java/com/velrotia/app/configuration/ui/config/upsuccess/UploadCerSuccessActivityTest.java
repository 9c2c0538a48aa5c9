/*
 * Builds the upload result page directly with Robolectric, once with an upload type extra and once
 * without. It checks the stored type, the message text and that the return button finishes the
 * page; no device connector is needed.
 */
package com.velrotia.app.configuration.ui.config.upsuccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.uploadcert.CaUploadType;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The certificate upload result page reads the upload type from the "setting_upload_ca_type" extra,
 * shows the upload success message, and closes when its button is pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadCerSuccessActivityTest {
    @Test
    public void showsTheUploadSuccessMessageAndClosesOnReturn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadCerSuccessActivity.class);
        intent.putExtra("setting_upload_ca_type", CaUploadType.NORTHBOUND_MODBUS_UPLOAD_CA);
        UploadCerSuccessActivity page = Robolectric.buildActivity(UploadCerSuccessActivity.class, intent).setup().get();
        // Idling runs anything the page posted during setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CaUploadType.NORTHBOUND_MODBUS_UPLOAD_CA, page.uploadType);
        assertEquals(page.getString(R.string.cer_upload_success),
            ((TextView) page.findViewById(R.id.tvReturnTxt)).getText().toString());

        page.findViewById(R.id.btnReturn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing turns true once finish has been called, which is how the return button is
        // expected to close the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void keepsTheDefaultTypeWithoutExtra() {
        // Without the extra the page is expected to keep ELVOMEX_CA as its type.
        UploadCerSuccessActivity page = Robolectric.buildActivity(UploadCerSuccessActivity.class).setup().get();

        assertEquals(CaUploadType.ELVOMEX_CA, page.uploadType);
    }
}
