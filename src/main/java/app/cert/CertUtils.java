/*
 * Static helpers for certificate and CRL checks built on the JCA and Bouncy Castle. They check
 * signature algorithm OIDs against a fixed set, check key usage bits on a CRL issuer, order two
 * CRLs by number and thisUpdate, convert Bouncy Castle holders to JCA objects through the "BC"
 * provider, and find a signing certificate by subject. decodeCertificate and decodeCrl feed the
 * lookups and comparisons, and getCrlNumber feeds checkCrlOrder. The shared state is the static
 * allowedSigAlgOids set, filled once by the static initializer, and the digest finder that
 * buildContentVerifier passes on.
 */
package app.cert;

import com.velrotia.app.base.util.IOExceptionMessageUtils;

import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.cert.CRLException;
import java.security.cert.CRLReason;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator;
import org.bouncycastle.cms.SignerInformationVerifier;

import org.bouncycastle.jce.provider.AnnotatedException;

import org.bouncycastle.operator.OperatorCreationException;


import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import format.ExceptionFormatter;

import org.bouncycastle.asn1.ASN1OctetString;

/**
 * 证书工具类
 *
 */
public final class CertUtils {

    /**
     * Dotted OID of the X.509 CRL number extension; getCrlNumber looks the extension up by this
     * string.
     */
    public static final String CRL_NUMBER_OID = "2.5.29.20";

    /**
     * Shared digest algorithm identifier finder; buildContentVerifier passes it to every
     * ContentVerifierProvider it creates.
     */
    public static final org.bouncycastle.operator.DigestAlgorithmIdentifierFinder provider = new org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder();

    /**
     * Holds dotted OID strings, not algorithm names; it mixes RSA, RSASSA-PSS and ECDSA signature
     * OIDs with the bare SHA-256/384/512 digest OIDs, so checkSigAlgorithm also accepts those
     * digest OIDs.
     */
    public static final Set<String> allowedSigAlgOids = new HashSet<>();

    static {
        // Filled once at class load; lookups in checkSigAlgorithm are exact string matches against
        // these entries.
        allowedSigAlgOids.add(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.sha256WithRSAEncryption.getId());
        allowedSigAlgOids.add(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.sha384WithRSAEncryption.getId());
        allowedSigAlgOids.add(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.sha512WithRSAEncryption.getId());
        allowedSigAlgOids.add(org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha256.getId());
        allowedSigAlgOids.add(org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha384.getId());
        allowedSigAlgOids.add(org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha512.getId());
        allowedSigAlgOids.add(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.id_RSASSA_PSS.getId());
        allowedSigAlgOids.add(org.bouncycastle.asn1.x9.X9ObjectIdentifiers.ecdsa_with_SHA384.getId());
        allowedSigAlgOids.add(org.bouncycastle.asn1.x9.X9ObjectIdentifiers.ecdsa_with_SHA256.getId());
        allowedSigAlgOids.add(org.bouncycastle.asn1.x9.X9ObjectIdentifiers.ecdsa_with_SHA512.getId());
    }

    /**
     * 根据证书构建对象
     *
     * @param cert 证书
     * @return 构建结果
     * @throws OperatorCreationException exception
     */
    public static SignerInformationVerifier buildCertPath(org.bouncycastle.cert.X509CertificateHolder cert) throws OperatorCreationException {
        // Delegates to CmsSignerInfoGenerator with the default CMS signature name generator, the
        // default signature and digest identifier finders and a Bouncy Castle lightweight digest
        // calculator provider; a fresh set of these is built on each call.
        return new CmsSignerInfoGenerator(
                new DefaultCMSSignatureAlgorithmNameGenerator(), new org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder(), new org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder(), new org.bouncycastle.operator.bc.BcDigestCalculatorProvider()
        ).generateSignerInfo(cert);
    }

    /**
     * 校验签名算法
     *
     * @param alg 算法
     * @throws AnnotatedException exception
     */
    public static void checkSigAlgorithm(String alg) throws AnnotatedException {
        // Exact string match on dotted OIDs: a JCA name such as "SHA256withRSA" is rejected even
        // though its OID form is in the set.
        if (!allowedSigAlgOids.contains(alg)) {
            throw new AnnotatedException(ErrorCode.PKI_CERT_SIG_ALGO.toString());
        }
    }

    /**
     * 校验证书秘钥用法
     *
     * @param cert 证书书
     * @throws AnnotatedException exception
     */
    public static void checkCrlIssuerUsage(X509Certificate cert) throws AnnotatedException {
        // getKeyUsage returns null when the certificate has no key usage extension, so a
        // certificate without that extension is rejected instead of being treated as unrestricted.
        if (cert.getKeyUsage() == null) {
            throw new AnnotatedException(
                "Key usage is null, certficcate subject:" + cert.getSubjectX500Principal().getName() + ".");
        }

        // Index 5 of the key usage array is keyCertSign in X.509; the CRL issuer must be able to
        // sign certificates as well as CRLs.
        if (!cert.getKeyUsage()[5]) {
            throw new AnnotatedException("Certficate have not certficate sign usage, certficcate subject:"
                + cert.getSubjectX500Principal().getName() + ".");
        }

        // Index 6 is cRLSign; the checks run in order, so the first missing bit decides the
        // message.
        if (!cert.getKeyUsage()[6]) {
            throw new AnnotatedException(
                "Certficate have not crl sign usage, certficcate subject:" + cert.getSubjectX500Principal().getName() + ".");
        }
    }

    /**
     * 根据吊销原因映射错误码
     *
     * @param reason 原因
     * @return ErrorCode
     */
    public static ErrorCode mapRevocationReason(CRLReason reason) {
        // Only affiliation changed, superseded and cessation of operation map to OK; every other
        // reason, including a null reason when the entry has no reason code, maps to
        // PKI_CERT_REVOKED.
        return reason == CRLReason.AFFILIATION_CHANGED || reason == CRLReason.SUPERSEDED
            || reason == CRLReason.CESSATION_OF_OPERATION
            ? ErrorCode.OK
            : ErrorCode.PKI_CERT_REVOKED;
    }

    /**
     * 检查非空
     *
     * @param <T>      泛型标记
     * @param val      待检查的值
     * @param fieldDes 字段说明
     */
    public static <T> void checkNotNull(T val, String fieldDes) {
        if (val == null) {
            throw new IllegalArgumentException(fieldDes + " must not be null");
        }
    }

    /**
     * 创建文件
     *
     * @param name 名称
     * @param bs   数组字节数据
     * @throws AnnotatedException exception
     */
    public static void writeFile(String name, List<byte[]> bs) throws AnnotatedException {
        // FileOutputStream creates the file or truncates an existing one; buffers are written in
        // list order and try-with-resources closes the stream on every path.
        try (FileOutputStream outputStream = new FileOutputStream(name)) {
            for (byte[] buf : bs) {
                outputStream.write(buf);
            }
        } catch (FileNotFoundException ex) {
            // FileNotFoundException is a subclass of IOException, so it has to be caught first; it
            // covers a path that cannot be opened for writing.
            throw new AnnotatedException("file not found");
        } catch (IOException ex) {
            // Any other write or close failure becomes an AnnotatedException whose message starts
            // with the fixed prefix and is extended by IOExceptionMessageUtils.
            throw new AnnotatedException(IOExceptionMessageUtils.appendMessage(ex, new StringBuilder("An exception occurred when updating the file. ")));
        }
    }

    /**
     * 检查crl
     *
     * @param crl1 crl
     * @param crl2 crl
     * @return int
     * @throws CRLException exception
     */

    // Compare CRL's thisUpdate and CRLNumber.
    public static int checkCrlOrder(X509CRL crl1, X509CRL crl2) throws CRLException {
        // A CRL without the CRL number extension yields null here and fails the check below.
        BigInteger crlNum1 = getCrlNumber(crl1);
        BigInteger crlNum2 = getCrlNumber(crl2);

        if (crlNum1 == null || crlNum2 == null) {
            throw new CRLException("crl has't crlnumber extension.");
        }

        int compareNumber = crlNum1.compareTo(crlNum2);
        boolean beforGreater = crl1.getThisUpdate().before(crl2.getThisUpdate());
        boolean afterGreater = crl1.getThisUpdate().after(crl2.getThisUpdate());
        // The number and thisUpdate must move in the same direction. Example: numbers 5 and 3 give
        // compareNumber 1, and if crl1's thisUpdate is before crl2's the first clause throws.
        // Equal thisUpdate with different numbers makes both flags false, so the third clause
        // throws. Equal numbers with different thisUpdate also throw, through the first or second
        // clause.
        if (((compareNumber >= 0) && beforGreater)
                || ((compareNumber <= 0) && afterGreater)
                || ((compareNumber != 0) && (beforGreater == afterGreater))) {
            throw new CRLException("crl has't Invalid CRLNumber.");
        }

        // BigInteger.compareTo gives -1, 0 or 1, so a positive result means crl1 carries the
        // higher number and the later or equal thisUpdate.
        return compareNumber;
    }

    /**
     * 判断文件是否为空
     *
     * @param filePath 文件路径
     * @return boolean
     */
    public static boolean isEmptyFile(String filePath) {
        final File file = new File(filePath);
        // A missing path returns false; only an existing zero-length file counts as empty.
        return file.exists() && file.length() == 0L;
    }

    public static X509CRL decodeCrl(org.bouncycastle.cert.X509CRLHolder crl) throws GeneralSecurityException {
        // Needs a JCA provider registered under the name "BC"; without it the converter fails with
        // a GeneralSecurityException.
        return new JcaX509CRLConverter().setProvider("BC").getCRL(crl);
    }

    public static X509Certificate decodeCertificate(org.bouncycastle.cert.X509CertificateHolder cert) throws GeneralSecurityException {
        // Same provider requirement as decodeCrl; the holder's encoding is parsed into a JCA
        // certificate.
        return new org.bouncycastle.cert.jcajce.JcaX509CertificateConverter().setProvider("BC").getCertificate(cert);
    }

    public static org.bouncycastle.operator.ContentVerifierProvider buildContentVerifier(SubjectPublicKeyInfo publicKey) throws InvalidKeyException {
        // This ContentVerifierProvider is the class from this package, built around the shared
        // digest finder, not the Bouncy Castle interface of the same name that the method returns.
        ContentVerifierProvider pro = new ContentVerifierProvider(provider);

        try {
            // Turns the encoded public key into a lightweight key parameter; an unsupported or
            // malformed key raises IOException, which is wrapped below together with builder
            // failures as InvalidKeyException that keeps the cause.
            org.bouncycastle.crypto.params.AsymmetricKeyParameter signerInfo = org.bouncycastle.crypto.util.PublicKeyFactory.createKey(publicKey);
            return pro.build(signerInfo);
        } catch (IOException | OperatorCreationException ex) {
            throw new InvalidKeyException(ExceptionFormatter.appendMessage(ex, new StringBuilder("could not build ContentVerifierProvider: ")), ex);
        }
    }

    public static BigInteger getCrlNumber(X509CRL crl) {
        // getExtensionValue returns the DER OCTET STRING that wraps the extension value, or null
        // when the extension is absent.
        byte[] extValue = crl.getExtensionValue(new org.bouncycastle.asn1.ASN1ObjectIdentifier(CRL_NUMBER_OID).getId());
        if (extValue == null) {
            return null;
        }
        // Unwraps the OCTET STRING and parses the INTEGER inside it; getPositiveValue reads the
        // bytes as unsigned.
        return org.bouncycastle.asn1.ASN1Integer.getInstance(ASN1OctetString.getInstance(
            extValue).getOctets()).getPositiveValue();
    }

    public static X509Certificate findSignCert(org.bouncycastle.util.CollectionStore<org.bouncycastle.cert.X509CertificateHolder> authorities, X500Principal principle,
                                               List<CertInfo2> certinfos)
        throws GeneralSecurityException, AnnotatedException {
        // 直接证书
        for (org.bouncycastle.cert.X509CertificateHolder cert : authorities) {
            // Certificates in the store are searched before certinfos and the first subject match
            // wins; a decoding failure throws instead of skipping the entry.
            X509Certificate x509 = decodeCertificate(cert);
            if (x509 != null && x509.getSubjectX500Principal().equals(principle)) {
                return x509;
            }
        }

        // Second source: the certificates held by the CertInfo2 entries, matched the same way.
        for (CertInfo2 certInfo : certinfos) {
            X509Certificate x509 = decodeCertificate(certInfo.getCertificate());
            if (x509.getSubjectX500Principal().equals(principle)) {
                return x509;
            }
        }

        // Reached only when neither source holds a certificate whose subject equals principle.
        throw new AnnotatedException("Failed to get sign cert.");
    }

    public static boolean isSelfIssued(X509Certificate cert) {
        // Compares the subject and issuer distinguished names only; no signature is checked.
        if (cert.getSubjectDN().equals(cert.getIssuerDN())) {
            return true;
        }
        return false;
    }
}
