/*
 * Shows CertExceptionDialog with a title, message, issuer, fingerprint algorithm, fingerprint and
 * two click listeners, checks that the issuer and fingerprint land in their views, and clicks the
 * right-hand button. Each listener sets its own flag in a one-element array so the test can see
 * which one ran.
 */
package app.monitor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The certificate warning that the download pages show when the server's certificate can't be
 * trusted: it names the issuer and fingerprint, and each button runs its choice and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CertExceptionDialogTest {
    @Test
    public void namesTheCertificateAndRunsTheChosenButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] trusted = {false};
        boolean[] refused = {false};
        CertExceptionDialog dialog = new CertExceptionDialog("Untrusted server", "Continue?", "Test CA",
                "SHA-256", "AB:CD", v -> trusted[0] = true, v -> refused[0] = true);
        dialog.show(activity.getSupportFragmentManager(), "cert");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Test CA", ((TextView) dialog.getView().findViewById(R.id.Issuer_text)).getText().toString());
        assertEquals("AB:CD", ((TextView) dialog.getView().findViewById(R.id.fingerprint_text)).getText().toString());

        // The right-hand button must run the first listener only and then remove the dialog.
        dialog.getView().findViewById(R.id.dialog_common_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(trusted[0]);
        assertFalse(refused[0]);
        assertFalse(dialog.isAdded());
    }
}
