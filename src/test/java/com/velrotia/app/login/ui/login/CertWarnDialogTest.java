/*
 * Calls the certificate error entry points of three login activities with CertException codes and
 * checks which dialog each one shows. The shown helper idles the main looper, finds the dialog
 * fragment by tag, checks its exact class and returns its view. The text helper reads a TextView's
 * text by id. Expected texts are taken from string resources rather than literals.
 */
package com.velrotia.app.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.login.ui.CertRelatedActivity;
import com.velrotia.comp.cert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login pages warn of a server certificate that failed its check: a revoked one may only be
 * replaced, an unknown one may also be accepted, and an expired device certificate may be
 * accepted or left.
 */
@RunWith(RobolectricTestRunner.class)
public class CertWarnDialogTest {
    @Test
    public void revokedCertificateMayOnlyBeReplaced() {
        PowerMateLoginActivity activity = Robolectric.buildActivity(PowerMateLoginActivity.class).setup().get();
        // handleCertError on PowerMateLoginActivity with code 3003 must show CertWarnDialog under
        // CERT_TAG.
        activity.handleCertError(new CertException(3003, null));
        View view = shown(activity, CertRelatedActivity.CERT_TAG, CertWarnDialog.class);
        assertEquals(activity.getString(R.string.cmp_cert_revoke_cert_retry), text(view, R.id.cert_verify_cert_fail));
        // The accept-and-continue option is gone, leaving only the retry text.
        assertEquals(View.GONE, view.findViewById(R.id.cert_click_accept_warn_continue).getVisibility());
    }

    @Test
    public void unknownCertificateMayBeAccepted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeOneLoginActivity.class)
                .putExtra("appId", "charge_pile");
        // This page is opened with appId charge_pile. Code 3002 passed through
        // showBottomCertWarning gives the bottom variant, BottomCertWarnDialog.
        ChargeOneLoginActivity activity = Robolectric.buildActivity(ChargeOneLoginActivity.class, intent).setup().get();
        activity.showBottomCertWarning(new CertException(3002, null));
        View view = shown(activity, CertRelatedActivity.CERT_TAG, BottomCertWarnDialog.class);
        assertEquals(activity.getString(R.string.cmp_cert_accept_warn_continue), text(view, R.id.dialog_top_btn));
        // Here the accept option is visible, and the top button carries the accept label.
        assertEquals(View.VISIBLE, view.findViewById(R.id.cert_click_accept_warn_continue).getVisibility());
    }

    @Test
    public void expiredDeviceCertificateMayBeLeft() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("appId", "live_c");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Code 3001 goes through showCertExpireDialog, and that dialog is tagged certExpire rather
        // than CERT_TAG.
        activity.showCertExpireDialog(new CertException(3001, null));
        View view = shown(activity, "certExpire", CertExpireWarnDialog.class);
        // This message comes from the login module's resources, not from the cert component's R
        // imported above.
        assertEquals(activity.getString(com.velrotia.app.login.R.string.uikit_device_cert_timeout),
                text(view, R.id.cert_verify_cert_fail));

        // Pressing the left button dismisses the dialog; after idling, no fragment is left under
        // the tag.
        view.findViewById(R.id.dialog_common_left_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("certExpire"));
    }

    /**
     * If no fragment has the tag, this fails with a NullPointerException from dialog.getClass
     * rather than an assertion message. requireView also throws if the fragment has no view yet.
     */
    private static View shown(CertRelatedActivity<?, ?> activity, String tag, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals(type, dialog.getClass());
        return dialog.requireView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
