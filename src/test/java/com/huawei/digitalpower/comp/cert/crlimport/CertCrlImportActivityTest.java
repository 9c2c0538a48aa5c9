/*
 * Builds a folder holding one signed CRL, one .crl file of junk bytes and one .txt file. A
 * CertConfig pointing at that folder goes through CertManagerHelper.turnCrlImport, and the
 * captured intent is replayed into CertCrlImportActivity. The list adapter appears only after
 * setup, so the test polls the main looper before counting rows.
 */
package com.huawei.digitalpower.comp.cert.crlimport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.helper.CertManagerHelper;
import com.velrotia.comp.cert.R;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

/**
 * The CRL import page lists each readable ".crl" file of the configured CRL folder; other files and
 * unreadable ones are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class CertCrlImportActivityTest {
    @Test
    public void listsTheReadableRevocationListsOfItsFolder() throws Exception {
        File dir = Files.createTempDirectory("crl").toFile();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // A real CRL signed by a fresh RSA key, with one revoked entry and a next update one day
        // (86,400,000 ms) ahead, so it parses as a current list.
        X509v2CRLBuilder crl = new X509v2CRLBuilder(new X500Name("CN=Site CA"), new Date());
        crl.setNextUpdate(new Date(System.currentTimeMillis() + 86_400_000L));
        crl.addCRLEntry(BigInteger.TEN, new Date(), 1);
        Files.write(new File(dir, "site.crl").toPath(),
                crl.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())).getEncoded());
        // Three bytes carry the .crl extension but cannot parse, so this file must be skipped
        // rather than listed.
        Files.write(new File(dir, "broken.crl").toPath(), new byte[] {1, 2, 3});
        // Its content does not matter here; the extension alone is meant to exclude it.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[] {1});

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CertConfig config = new CertConfig();
        config.setCrlDir(dir.getAbsolutePath());
        CertManagerHelper.getInstance().turnCrlImport(caller, config, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CertCrlImportActivity page = Robolectric.buildActivity(CertCrlImportActivity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.rl_revoked_certificate_list);
        long end = System.currentTimeMillis() + 10_000;
        // The adapter is set after setup. Each 50 ms pass idles the main looper to run posted
        // work, and after 10 s the loop gives up so the assertion fails instead of hanging.
        while (list.getAdapter() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only site.crl counts; broken.crl and notes.txt add no rows.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
