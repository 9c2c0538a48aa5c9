/*
 * Checks CmsSignerInfoGenerator and ContentVerifierProvider with detached CMS signatures made by
 * Bouncy Castle. sign makes a fresh key pair, a self-signed certificate and a detached signature
 * over CONTENT, storing the certificate in a field; verify then builds a signer-info verifier from
 * that certificate and checks the signature against the content it is given. The tests cover RSA
 * and ECDSA signatures, content that differs from what was signed, and a DSA-with-SHA1 algorithm
 * that the provider must refuse.
 */
package app.cert;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.bc.BcDigestCalculatorProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

/**
 * Detached CMS signatures checked through the app's signer-info verifier and its allow-list of
 * signature algorithms.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsSignerInfoGeneratorTest {
    /**
     * The content that is signed; it is never carried inside the signature, so verify must be
     * given it separately.
     */
    private static final byte[] CONTENT = "firmware image".getBytes(StandardCharsets.UTF_8);

    /**
     * Written by sign and read by verify, so sign must run before verify in each test.
     */
    private X509CertificateHolder certificate;

    /** Signs CONTENT (detached) with a fresh key and a self-signed certificate. */
    private byte[] sign(String keyAlgorithm, String signatureAlgorithm) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(keyAlgorithm);
        // EC keys get 256 bits and any other algorithm 2048.
        generator.initialize("EC".equals(keyAlgorithm) ? 256 : 2048);
        KeyPair keyPair = generator.generateKeyPair();
        ContentSigner signer = new JcaContentSignerBuilder(signatureAlgorithm).build(keyPair.getPrivate());
        X500Name name = new X500Name("CN=Release Signer");
        long now = System.currentTimeMillis();
        // The certificate is valid from one day before now to one day after, and its issuer and
        // subject are the same name, so it is self-signed.
        certificate = new JcaX509v3CertificateBuilder(name, BigInteger.TEN, new Date(now - 86400000L),
                new Date(now + 86400000L), name, keyPair.getPublic()).build(signer);
        CMSSignedDataGenerator cms = new CMSSignedDataGenerator();
        cms.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(signer, certificate));
        // Passing false leaves the content out of the signed data, which makes the signature
        // detached.
        return cms.generate(new CMSProcessableByteArray(CONTENT), false).getEncoded();
    }

    private boolean verify(byte[] content, byte[] signature) throws Exception {
        // The verifier comes from the app's generator built with Bouncy Castle's default name
        // generator, algorithm finders and digest provider.
        SignerInformationVerifier verifier = new CmsSignerInfoGenerator(new DefaultCMSSignatureAlgorithmNameGenerator(),
                new DefaultSignatureAlgorithmIdentifierFinder(), new DefaultDigestAlgorithmIdentifierFinder(),
                new BcDigestCalculatorProvider()).generateSignerInfo(certificate);
        // The content is supplied alongside the signature bytes; verification digests it and
        // compares with the signed digest.
        CMSSignedData signedData = new CMSSignedData(new CMSProcessableByteArray(content), signature);
        // Only the first signer is checked, which is enough because sign adds exactly one.
        SignerInformation signerInfo = signedData.getSignerInfos().getSigners().iterator().next();
        return signerInfo.verify(verifier);
    }

    @Test
    public void rsaSignatureVerifiesOnlyForTheSignedContent() throws Exception {
        byte[] signature = sign("RSA", "SHA256withRSA");

        assertTrue(verify(CONTENT, signature));
        // Changed content is expected to make verify throw CMSException rather than return false.
        assertThrows(CMSException.class,
                () -> verify("tampered image".getBytes(StandardCharsets.UTF_8), signature));
    }

    @Test
    public void ecdsaSignatureVerifies() throws Exception {
        assertTrue(verify(CONTENT, sign("EC", "SHA384withECDSA")));
    }

    @Test
    public void signatureAlgorithmsOutsideTheListsAreRefused() {
        // DSA with SHA1 is expected to be refused at creation with OperatorCreationException.
        ContentVerifierProvider provider = new ContentVerifierProvider(new DefaultDigestAlgorithmIdentifierFinder());

        assertThrows(OperatorCreationException.class,
                () -> provider.createSigner(new AlgorithmIdentifier(X9ObjectIdentifiers.id_dsa_with_sha1)));
    }
}
