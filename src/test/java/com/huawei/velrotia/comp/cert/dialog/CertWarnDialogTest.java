/*
 * Builds a certificate that expired long ago, wraps it in a CertException with the CERT_EXPIRED
 * code, and asks CertManager for the warning dialog. Shown in a FragmentActivity, the dialog must
 * be a CertWarnDialog that shows the expired-replace message and hides the accept-and-continue
 * option. Its left button must start CertReplaceCertActivity.
 */
package com.huawei.velrotia.comp.cert.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.replace.CertReplaceCertActivity;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.security.ssl.CustomX509TrustManager;
import com.velrotia.comp.cert.R;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CertWarnDialogTest {
    @Test
    public void expiredServerCertificateWarningAsksForAReplacementOnly() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // Valid from epoch 0 to 86,400,000 ms after it, one day at the start of 1970, so any
        // current clock sees it as expired.
        X509Certificate expired = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(
                new X500Name("CN=Site server"), BigInteger.ONE, new Date(0), new Date(86_400_000L),
                new X500Name("CN=Site server"), keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        // The warning as the HTTP clients get it from the certificate service.
        com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment dialog =
                CertManager.getInstance().getCertWarnDialog(
                        new CertException(CustomX509TrustManager.CERT_EXPIRED, new X509Certificate[]{expired}), 0);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(page.getSupportFragmentManager(), "cert");
        // show commits the fragment asynchronously; idling the main looper creates its view before
        // requireView is called.
        ShadowLooper.idleMainLooper();

        View view = dialog.requireView();
        assertEquals(page.getString(R.string.cmp_cert_cert_expired_replace),
                ((TextView) view.findViewById(R.id.cert_verify_cert_fail)).getText().toString());
        // The hidden row means an expired certificate offers only replacement, with no way to
        // continue past the warning.
        assertEquals(View.GONE, view.findViewById(R.id.cert_click_accept_warn_continue).getVisibility());
        assertEquals(CertWarnDialog.class, dialog.getClass());

        view.findViewById(R.id.dialog_common_left_btn).performClick();
        // Runs the click's posted work so that the started activity is recorded before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(CertReplaceCertActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
