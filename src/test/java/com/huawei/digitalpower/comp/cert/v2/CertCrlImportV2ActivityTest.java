/*
 * Writes one CRL to a temp folder and starts CertCrlImportV2Activity with a CertConfig naming that
 * folder under KEY_CONFIG. It then checks the single listed row by binding it by hand and reading
 * its issuer text.
 */
package com.huawei.digitalpower.comp.cert.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.velrotia.comp.cert.R;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CertCrlImportV2ActivityTest {
    @Test
    public void listsTheImportedRevocationListsWithTheirIssuer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        Date now = new Date();
        // The signing key pair is thrown away and no issuer certificate appears anywhere in the
        // test, yet one row is expected.
        byte[] crl = new X509v2CRLBuilder(new X500Name("CN=Site CA"), now)
                .setNextUpdate(new Date(now.getTime() + 86_400_000L))
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(generator.generateKeyPair().getPrivate()))
                .getEncoded();
        File crlDir = Files.createTempDirectory("crl").toFile();
        Files.write(new File(crlDir, "site.crl").toPath(), crl);
        CertConfig config = new CertConfig();
        config.setCrlDir(crlDir.getPath());

        // The config travels as a parcelable extra under KEY_CONFIG, the key the page reads its
        // folder from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertCrlImportV2Activity.class)
                .putExtra("KEY_CONFIG", config);
        CertCrlImportV2Activity page = Robolectric.buildActivity(CertCrlImportV2Activity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // Creating and binding row 0 directly gives a filled item view without a layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        View issuer = row.itemView.findViewById(R.id.tv_issuer);
        // A substring check, so the row may show the issuer in any format that keeps "Site CA".
        assertTrue(((TextView) issuer).getText().toString().contains("Site CA"));
    }
}
