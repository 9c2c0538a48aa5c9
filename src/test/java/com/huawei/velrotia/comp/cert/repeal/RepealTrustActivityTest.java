/*
 * Writes three self-signed X.509 certificates into a temporary folder, opens RepealTrustActivity
 * with that folder's path in the CERT_LIST_DIR extra, and counts the rows of its certificate list.
 * Each certificate gets a fresh 2048-bit RSA key, a one-day validity window and a subject named
 * after its file. Only the serial number ties two of the files together.
 */
package com.huawei.velrotia.comp.cert.repeal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.comp.cert.R;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RepealTrustActivityTest {
    @Test
    public void listsTheFoldersTrustedCertificatesOncePerSerialNumber() throws Exception {
        File dir = Files.createTempDirectory("trusted").toFile();
        // c.cer repeats a.cer's serial number, so it is not listed again.
        String[] names = {"a.cer", "b.cer", "c.cer"};
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair keys = generator.generateKeyPair();
            Date now = new Date();
            // The serial is i % 2 + 1, so a.cer (i=0) gets 1, b.cer (i=1) gets 2 and c.cer (i=2)
            // gets 1 again: three files, two distinct serials. Each certificate is signed with its
            // own private key and written out DER-encoded.
            byte[] der = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                    new X500Name("CN=" + name), BigInteger.valueOf(i % 2 + 1), now,
                    new Date(now.getTime() + 86_400_000L),
                    new X500Name("CN=" + name), keys.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate()))).getEncoded();
            Files.write(new File(dir, name).toPath(), der);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepealTrustActivity.class)
                .putExtra(RepealTrustActivity.CERT_LIST_DIR, dir.getPath());
        RepealTrustActivity page = Robolectric.buildActivity(RepealTrustActivity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.rvCertList);
        // Three files but two distinct serials, so the adapter holds two items.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
