/*
 * Tests CertException built from an error code and a server chain. Each test makes a fresh
 * self-signed RSA certificate with BouncyCastle and checks what the resulting CertBean reports.
 * The code comes back as its decimal string, and the bean holds the subject, the signature
 * algorithm, the hex serial and a SHA-256 fingerprint. The certificate body is Base64 text that
 * decodes back to the same certificate, and a null chain yields empty certificate and serial
 * lists.
 */
package com.velrotia.app.base.security.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.base.bean.cert.CertBean;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * A failed server check carries what the certificate warning dialog shows and what accepting the
 * certificate writes to disk.
 */
@RunWith(RobolectricTestRunner.class)
public class CertExceptionTest {
    private static X509Certificate selfSigned(long serial) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=station.example.com");
        // Validity runs from one day before now to one day after (86,400,000 ms is one day), so
        // the certificate is current whenever the test runs.
        Date from = new Date(System.currentTimeMillis() - 86_400_000L);
        Date to = new Date(from.getTime() + 2 * 86_400_000L);
        // The same name is passed as issuer and subject, and the certificate is signed with its
        // own private key, which makes it self-signed.
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
            BigInteger.valueOf(serial), from, to, name, pair.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
    }

    @Test
    public void describesTheServerChain() throws Exception {
        // Serial 0xABCD is expected back as the upper-case hex string "ABCD".
        X509Certificate cert = selfSigned(0xABCDL);
        CertException exception = new CertException(3001, new X509Certificate[]{cert});
        assertEquals("3001", exception.getErrorCode());
        CertBean bean = exception.getCertBean();
        assertEquals("CN=station.example.com", bean.getTheme());
        assertEquals("SHA256withRSA", bean.getAlgorithm());
        assertEquals(List.of("ABCD"), bean.getSerialNumberList());
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(cert.getEncoded());
        // Only the first digest byte is compared: its two upper-case hex digits must start the
        // fingerprint.
        assertEquals(String.format("%02X", digest[0] & 0xFF), bean.getFingerprint().substring(0, 2));
        // 32 digest bytes at two hex digits each, with one separator between neighbours, give 32 ×
        // 3 − 1 = 95 characters.
        assertEquals(32 * 3 - 1, bean.getFingerprint().length());
        String body = bean.getCertList().get(0);
        // The body must end with the platform line separator.
        assertTrue(body.endsWith(System.lineSeparator()));
        // The MIME decoder tolerates line breaks in the body, and decoding must give back the
        // identical certificate.
        assertEquals(cert, new JcaX509CertificateConverter().getCertificate(
            new org.bouncycastle.cert.X509CertificateHolder(Base64.getMimeDecoder().decode(body))));
    }

    @Test
    public void aMissingChainGivesEmptyLists() {
        CertBean bean = new CertException(3002, null).getCertBean();
        assertTrue(bean.getCertList().isEmpty());
        assertTrue(bean.getSerialNumberList().isEmpty());
    }

}
