/*
 * Writes three DER certificate files into a temp folder: two byte-identical copies of serial 7 and
 * one of serial 8. It then shows the fragment CertManager returns for that folder in an AppCompat
 * host. Once the looper has run the show transaction, the fragment's list must hold two rows, one
 * per distinct serial.
 */
package com.huawei.digitalpower.comp.cert.repeal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment;
import com.velrotia.comp.cert.R;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

/**
 * The revoke-trust page (CertManager.getCertManagementFragment) lists the trusted certificates of
 * its folder, each serial number once.
 */
@RunWith(RobolectricTestRunner.class)
public class RepealTrustFragmentTest {
    /**
     * Makes a fresh self-signed certificate with a 256-bit EC key, using the given serial as both
     * the serial number and the CN suffix, valid for one day, and returns it DER-encoded.
     */
    private static byte[] certificate(long serial) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Site " + serial);
        return new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(serial), new Date(),
                new Date(System.currentTimeMillis() + 86_400_000L), name, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(keys.getPrivate())).getEncoded();
    }

    @Test
    public void listsEachTrustedCertificateOfTheFolderOnce() throws Exception {
        File dir = Files.createTempDirectory("trusted").toFile();
        byte[] first = certificate(7);
        Files.write(new File(dir, "site7.cer").toPath(), first);
        // The same bytes under a second file name, the duplicate that must collapse into the
        // serial-7 row.
        Files.write(new File(dir, "site7-copy.cer").toPath(), first);
        Files.write(new File(dir, "site8.cer").toPath(), certificate(8));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompatActivity refuses to build its views under
        // a non-AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();

        BaseDialogFragment page = CertManager.getInstance().getCertManagementFragment(dir.getAbsolutePath());
        page.show(host.getSupportFragmentManager(), "repeal");
        // show commits asynchronously; idling the main looper attaches the view before requireView
        // is called.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RepealTrustFragment.class, page.getClass());
        RecyclerView list = page.requireView().findViewById(R.id.rvCertList);
        // Three files but only serials 7 and 8, hence 2 rows.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
