/*
 * Builds a site-flavour connector for a Wi-Fi live_c link, takes its HTTPS configuration and turns
 * it into a trust manager the same way RetrofitCore does. It then checks two server chains against
 * that trust. The device certificate from the stubs folder must pass. A freshly made self-signed
 * EC certificate must be refused with a CertificateException, so any certificate outside the
 * configured CAs is turned away.
 */
package app.live;

import static org.junit.Assert.assertThrows;

import app.connect.ConnectParam;
import app.retrofit.RetrofitCore;
import app.run.RunSiteApp;

import com.huawei.digitalpower.comp.cert.CertManager;

import net.http.SslConfig;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.stream.Collectors;

import javax.net.ssl.X509TrustManager;

/** The site flavour's device connection over TLS: the trust that its connector builds from the shipped CA pair. */
@RunWith(RunSiteApp.SiteFlavour.class)
public class LiveHttpServiceConnectorTlsTest {
    @Test
    public void siteConnectorTrustsTheDeviceCertificateUnderTheEquipmentCasOnly() throws Exception {
        LiveHttpServiceConnector connector = new LiveHttpServiceConnector();
        connector.setConnParam(ConnectParam.newBuilder(ConnectParam.LinkType.LINK_WIFI).withType("live_c")
                .withAddress("https://localhost").withPort(18444).build());
        SslConfig ssl = connector.getHttpsSSL();
        // as RetrofitCore builds its client's trust from the connector's SSL configuration
        X509TrustManager trust = CertManager.getInstance().initTrust(ssl.getCertificates().stream()
                .map(certificate -> RetrofitCore.toCertConfig(ssl, certificate)).collect(Collectors.toList()),
                ssl.getKeystoreType());
        X509Certificate[] device;
        // The file may hold a whole chain; generateCertificates reads every certificate in it, in
        // order, and the array is passed as the server chain.
        try (InputStream in = Files.newInputStream(Paths.get("stubs/devices/live_device.cer"))) {
            device = CertificateFactory.getInstance("X.509").generateCertificates(in).toArray(new X509Certificate[0]);
        }
        // A 256-bit EC key pair is used to sign the stranger's own certificate.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair keys = generator.generateKeyPair();
        // Subject and issuer are the same name, and the validity runs from time zero to a much
        // later end, so only the issuer, not the dates, can cause the rejection.
        X509Certificate other = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name("CN=Other device"), BigInteger.ONE, new Date(0), new Date(4_102_444_800_000L),
                new X500Name("CN=Other device"), keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(keys.getPrivate())));

        // Throws if the device chain is not trusted; the auth type names an ECDHE key exchange
        // with ECDSA certificates.
        trust.checkServerTrusted(device, "ECDHE_ECDSA");
        assertThrows(CertificateException.class,
                () -> trust.checkServerTrusted(new X509Certificate[]{other}, "ECDHE_ECDSA"));
    }
}
