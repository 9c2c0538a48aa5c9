/*
 * Writes one self-signed RSA certificate into a temp accept folder and starts
 * CertManagementActivity with a CertConfig naming that folder under KEY_CONFIG. It checks that
 * exactly one row is listed and that the row shows the certificate's serial number. The row helper
 * creates and binds a view holder directly, so row contents can be read without a layout pass.
 */
package com.huawei.digitalpower.comp.cert.v2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.digitalpower.comp.cert.bean.CertConfig;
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
import java.security.cert.X509Certificate;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CertManagementActivityTest {
    @Test
    public void listsTheAcceptedCertificatesOfTheConfig() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        Date now = new Date();
        // Self-signed with serial 0xBEEF, 48879 in decimal, valid from now for one day.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name("CN=Site server"), BigInteger.valueOf(0xBEEF), now, new Date(now.getTime() + 86_400_000L),
                new X500Name("CN=Site server"), keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        File acceptDir = Files.createTempDirectory("accept").toFile();
        Files.write(new File(acceptDir, "server.cer").toPath(), cert.getEncoded());
        CertConfig config = new CertConfig();
        // Only the accept folder is set on the config; the page is expected to list from it.
        config.setAcceptDir(acceptDir.getPath());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertManagementActivity.class)
                .putExtra("KEY_CONFIG", config);
        CertManagementActivity page = Robolectric.buildActivity(CertManagementActivity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // The serial must appear as lower-case hex with no prefix: "beef", not "48879" or
        // "0xBEEF".
        assertEquals("beef", ((TextView) row(list, 0).findViewById(R.id.tv_serial_number)).getText().toString());
    }

    /**
     * Builds and binds a fresh holder for the position using the adapter's own view type and
     * returns its item view; the list's attached children are not used.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
