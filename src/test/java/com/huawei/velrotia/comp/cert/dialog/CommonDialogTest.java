/*
 * Shows a CommonDialog holding a message on a bare FragmentActivity, checks that the message
 * reaches the dialog's text view, then clicks the right-hand button and expects the listener to
 * run and the dialog to be gone. The main looper is drained after showing and after clicking
 * because the fragment transaction and the dismissal are queued on it rather than run inside those
 * calls.
 */
package com.huawei.velrotia.comp.cert.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.comp.cert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {
    @Test
    public void confirmDialogShowsItsMessageAndConfirmCallsBackAndCloses() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is applied before show(), so the dialog's views are inflated under it.
        page.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AtomicBoolean confirmed = new AtomicBoolean();
        CommonDialog dialog = new CommonDialog("Delete the certificate?");
        dialog.setListener(() -> confirmed.set(true));
        dialog.show(page.getSupportFragmentManager(), "confirm");
        ShadowLooper.idleMainLooper();

        assertEquals("Delete the certificate?",
                ((TextView) dialog.requireView().findViewById(R.id.dialog_common_msg_tv)).getText().toString());
        dialog.requireView().findViewById(R.id.dialog_common_right_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(confirmed.get());
        assertFalse(dialog.isAdded());
    }
}
