package com.velrotia.app.base.util.integritycheck;

import com.velrotia.app.base.base.BaseApp;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.AnnotatedException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.CRL;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * CMS 验签的证书工具: 读取证书, CRL 和签名文件, 检查算法, 密钥用法与 CA 约束
 */
public final class CMSVerifyUtil {
    /**
     * 路径以此开头时从应用 assets 读取
     */
    public static final String ASSETS_PREFIX = "assets://";

    /**
     * 不再接受的摘要与签名算法: MD5, SHA-1 及其签名
     */
    private static final Set<String> WEAK_ALGORITHMS = new HashSet<>(Arrays.asList(
        "1.2.840.113549.2.5", "1.3.14.3.2.26", "1.2.840.113549.1.1.4", "1.2.840.113549.1.1.5",
        "1.2.840.10040.4.3", "1.2.840.10045.4.1"));

    /**
     * Created eagerly; the class has no fields, so this single instance only groups the methods.
     */
    private static final CMSVerifyUtil INSTANCE = new CMSVerifyUtil();

    private CMSVerifyUtil() {
    }

    public static CMSVerifyUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 算法 OID 为空或为弱算法时抛出
     */
    public void checkAlgAlgorithm(String oid) throws AnnotatedException {
        // Lookup is an exact string match against the set, so an OID not in the set passes, and
        // null is rejected as well.
        if (oid == null || WEAK_ALGORITHMS.contains(oid)) {
            throw new AnnotatedException("Algorithm is not allowed: " + oid + ".");
        }
    }

    /**
     * 证书必须带有密钥用法扩展
     */
    public void checkCertHaveKeyUsage(X509Certificate cert) throws AnnotatedException {
        if (cert.getKeyUsage() == null) {
            throw new AnnotatedException("Certificate has no key usage.");
        }
    }

    /**
     * 证书必须带有指定位的密钥用法, 如 0 数字签名, 5 证书签发
     */
    public void checkKeyUsage(X509Certificate cert, int bit) throws AnnotatedException {
        boolean[] usage = cert.getKeyUsage();
        // The length check turns a usage array too short to hold the bit into the same exception,
        // instead of an ArrayIndexOutOfBoundsException.
        if (usage == null || usage.length <= bit || !usage[bit]) {
            throw new AnnotatedException("Certificate key usage " + bit + " is not set.");
        }
    }

    /**
     * 证书必须是 CA 证书
     */
    public void checkBasicConstraints(X509Certificate cert) throws AnnotatedException {
        // getBasicConstraints returns -1 when the certificate is not a CA; any CA, whatever its
        // path length limit, passes.
        if (cert.getBasicConstraints() < 0) {
            throw new AnnotatedException("Certificate is not a CA certificate.");
        }
    }

    public boolean isSelfIssued(X509Certificate cert) {
        // Compares only the subject and issuer names; no signature is checked, so true does not
        // mean the certificate is self-signed.
        return cert.getSubjectX500Principal().equals(cert.getIssuerX500Principal());
    }

    public X509Certificate coverte(X509CertificateHolder holder) throws CertificateException {
        return new JcaX509CertificateConverter().setProvider(BouncyCastleProvider.PROVIDER_NAME).getCertificate(holder);
    }

    public SignerInformationVerifier genVerifier(X509CertificateHolder holder)
        throws OperatorCreationException, CertificateException {
        return new JcaSimpleSignerInfoVerifierBuilder().setProvider(BouncyCastleProvider.PROVIDER_NAME).build(holder);
    }

    public SignerInformationVerifier genVerifier(X509Certificate cert) throws OperatorCreationException {
        return new JcaSimpleSignerInfoVerifierBuilder().setProvider(BouncyCastleProvider.PROVIDER_NAME).build(cert);
    }

    /**
     * 读取 PEM 文件的内容
     *
     * @return PEM 块的字节; 文件不是 PEM 时为 null
     */
    public byte[] readPEM(String path) throws IOException {
        // Only the first PEM block is read, and the text is decoded as US-ASCII; closing the
        // reader also closes the stream from open.
        try (PemReader reader = new PemReader(new InputStreamReader(open(path), StandardCharsets.US_ASCII))) {
            PemObject pem = reader.readPemObject();
            return pem == null ? null : pem.getContent();
        }
    }

    public byte[] readbuf(String path) throws IOException {
        try (InputStream in = open(path)) {
            return readAll(in);
        }
    }

    public X509Certificate readCert(String path) throws GeneralSecurityException, IOException {
        return readCertBuf(readbuf(path));
    }

    public X509Certificate readCertBuf(byte[] data) throws GeneralSecurityException {
        // Parses the first certificate in the buffer; the cast assumes the X.509 factory returns
        // an X509Certificate.
        return (X509Certificate) certificateFactory().generateCertificate(new ByteArrayInputStream(data));
    }

    /**
     * 读取 CRL 文件中的 CRL 及其附带的证书
     */
    public void readCRLs(String path, List<X509CRL> crls, List<X509Certificate> certs)
        throws GeneralSecurityException, IOException {
        readCRLBuf(readbuf(path), crls, certs);
    }

    /**
     * The same bytes are parsed twice, first for CRLs and then for certificates. Both lists belong
     * to the caller and are appended to, not cleared.
     */
    public void readCRLBuf(byte[] data, List<X509CRL> crls, List<X509Certificate> certs)
        throws GeneralSecurityException {
        CertificateFactory factory = certificateFactory();
        // A CRLException from this pass is not caught, so a buffer holding no CRL data fails the
        // whole call.
        for (CRL crl : factory.generateCRLs(new ByteArrayInputStream(data))) {
            crls.add((X509CRL) crl);
        }
        try {
            // Certificates are added only after generateCertificates returns, so when it throws,
            // certs is left exactly as it was.
            for (Certificate cert : factory.generateCertificates(new ByteArrayInputStream(data))) {
                certs.add((X509Certificate) cert);
            }
        } catch (CertificateException e) {
            // a plain CRL carries no certificates
        }
    }

    private static CertificateFactory certificateFactory() throws GeneralSecurityException {
        return CertificateFactory.getInstance("X.509", BouncyCastleProvider.PROVIDER_NAME);
    }

    private static InputStream open(String path) throws IOException {
        if (path.startsWith(ASSETS_PREFIX)) {
            return BaseApp.getContext().getAssets().open(path.substring(ASSETS_PREFIX.length()));
        }
        // Any other text is opened as a file path; a null path throws NullPointerException at
        // startsWith.
        return new FileInputStream(path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Reads in 8 KB chunks until read returns -1, keeping the whole content in memory; the
        // caller closes the stream.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
