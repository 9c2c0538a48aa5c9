/*
 * Two checks of CertUtil and the certificate service. The first parses the PEM signing request
 * from generateCsr and checks its signature against its own public key and its subject against the
 * app package. The second builds two self-signed RSA CAs and a CRL issued and signed by one of
 * them, and checks that verifyCrl accepts only that CA. It then writes the CA to a file and asks
 * CertManager for a socket factory whose trust manager, returned through the caller's list, must
 * accept exactly that CA.
 */
package com.huawei.digitalpower.comp.cert.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CrsCerBean;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

@RunWith(RobolectricTestRunner.class)
public class CertUtilTest {
    @Test
    public void signingRequestIsSignedByItsNewKeyForTheApp() throws Exception {
        CrsCerBean csr = CertUtil.generateCsr(RuntimeEnvironment.getApplication(), true);
        PKCS10CertificationRequest request =
                (PKCS10CertificationRequest) new PEMParser(new StringReader(csr.getCrsContent())).readObject();
        // Verifying with the key inside the request shows that the request was signed by the
        // matching new private key.
        assertTrue(request.isSignatureValid(new JcaContentVerifierProviderBuilder()
                .build(request.getSubjectPublicKeyInfo())));
        assertEquals("CN=" + RuntimeEnvironment.getApplication().getPackageName(), request.getSubject().toString());
        // The private key comes back as PEM text, whose header contains this marker.
        assertTrue(csr.getKey().contains("PRIVATE KEY"));
    }

    @Test
    public void crlCountsOnlyForItsIssuerAndTheCertificateServiceTrustsTheIssuer() throws Exception {
        KeyPair caKeys = rsaKeys();
        X509Certificate ca = selfSigned(caKeys, "CN=Site CA");
        X509Certificate other = selfSigned(rsaKeys(), "CN=Other CA");
        Date now = new Date();
        // The CRL names the Site CA as issuer, is signed with that CA's private key and is valid
        // for one day.
        X509CRLHolder crlHolder = new X509v2CRLBuilder(new X500Name("CN=Site CA"), now)
                .setNextUpdate(new Date(now.getTime() + 86_400_000L))
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate()));
        X509CRL crl = new JcaX509CRLConverter().getCRL(crlHolder);
        assertTrue(CertUtil.verifyCrl(ca, crl));
        // The other CA differs in both name and key, so the CRL must not verify against it.
        assertFalse(CertUtil.verifyCrl(other, crl));

        // The CA is written DER-encoded to a temp file so that the config can name it by path.
        File caFile = File.createTempFile("site-ca", ".cer");
        Files.write(caFile.toPath(), ca.getEncoded());
        // The certificate service as the HTTP clients reach it (route /cert/certManager): a socket
        // factory that trusts the configured certificate, its trust manager handed back.
        List<TrustManager> trustManagers = new ArrayList<>();
        // trustManagers is an output list that the call fills; the assertion below reads its first
        // element.
        assertNotNull(CertManager.getInstance().getSslSocketFactory(
                new CertConfig(null, caFile.getPath()), null, null, "", trustManagers));
        // The accepted issuers must be exactly the one CA from the file, with nothing added.
        assertEquals(Collections.singletonList(ca),
                Arrays.asList(((X509TrustManager) trustManagers.get(0)).getAcceptedIssuers()));
    }

    /**
     * Fresh 2048-bit RSA key pair for each call, so the two CAs never share a key.
     */
    private static KeyPair rsaKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * Self-signed certificate whose issuer equals its subject, with serial 1, valid from now for
     * one day and signed with SHA256withRSA by the same key pair.
     */
    private static X509Certificate selfSigned(KeyPair keys, String name) throws Exception {
        Date now = new Date();
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name(name), BigInteger.ONE, now, new Date(now.getTime() + 86_400_000L),
                new X500Name(name), keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
    }
}
