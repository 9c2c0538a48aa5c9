/*
 * Wraps one parsed X.509 certificate and, at construction, pulls out its key identifiers,
 * key-usage, basic-constraints and policy extensions, a name-constraints flag, a self-issued flag
 * and a digest of its DER encoding. The issuer checks canIssue, isIssuerOf and violatesPathLength
 * treat this certificate as the possible issuer and the argument as the subject it signed.
 * verifyCrl checks a CRL's signature under this certificate's public key. The fields parent,
 * validityStatus and nameStatus are set by callers after construction; this class only stores and
 * returns them.
 */
package app.cert;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.Date;

import org.bouncycastle.jce.provider.AnnotatedException;

import org.bouncycastle.operator.ContentVerifierProvider;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.cert.CertException;
import org.bouncycastle.cert.X509CertificateHolder;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;

/**
 * 证书信息描述类
 */
public class CertInfo2 {
    public final X509CertificateHolder certificate;
    public final byte[] subjectKeyId;
    public final byte[] authorityKeyId;
    public final BasicConstraints basicConstraints;
    public final CertificatePolicies certPolicies;
    public final KeyUsage keyUsage;
    public final boolean nameConstrained;
    public final boolean selfIssued;
    public final byte[] certHash;
    /**
     * Not assigned in the constructor, so it stays null until a caller links an issuer through
     * setParent.
     */
    public CertInfo2 parent;

    /**
     * Null means no result has been recorded. CertChainPath.checkValidityChain and checkNameChain
     * treat null as "not yet checked" and any value other than OK as a failure.
     */
    public ErrorCode validityStatus;
    public ErrorCode nameStatus;


    /**
     * Constructor
     *
     * @param certData certData
     * @throws ValidationException ValidationException
     * @throws AnnotatedException AnnotatedException
     */
    public CertInfo2(byte[] certData) throws ValidationException,
            AnnotatedException {
        // parseCertificate turns a decode IOException into a ValidationException with
        // PKI_CERT_DECODE before the main constructor runs.
        this(parseCertificate(certData));
    }

    /**
     * Constructor
     *
     * @param cert X509CertificateHolder
     * @throws ValidationException ValidationException
     * @throws AnnotatedException AnnotatedException
     */
    public CertInfo2(X509CertificateHolder cert) throws ValidationException, AnnotatedException {
        CertUtils.checkNotNull(cert, "cert");
        certificate = cert;
        try {
            // Both key identifiers stay null when their extension is absent. The getters turn that
            // null into an empty array, while isSelfSignedCert and hasSubjectKeyId compare the raw
            // fields.
            Extension ext = cert.getExtension(Extension.subjectKeyIdentifier);
            if (ext == null) {
                subjectKeyId = null;
            } else {
                subjectKeyId = SubjectKeyIdentifier.getInstance(ext.getParsedValue()).getKeyIdentifier();
            }
            ext = cert.getExtension(Extension.authorityKeyIdentifier);
            if (ext == null) {
                authorityKeyId = null;
            } else {
                authorityKeyId = AuthorityKeyIdentifier.getInstance(ext.getParsedValue()).getKeyIdentifier();
            }
            // keyUsage and basicConstraints are mandatory: getExtensionOrFail throws
            // AnnotatedException when either is missing, so such a certificate can never be
            // wrapped.
            ext = getExtensionOrFail(Extension.keyUsage);
            keyUsage = KeyUsage.getInstance(ext.getParsedValue());
            ext = getExtensionOrFail(Extension.basicConstraints);
            basicConstraints = BasicConstraints.getInstance(ext.getParsedValue());
            // A missing policies extension does not fail construction, unlike keyUsage and
            // basicConstraints.
            certPolicies = CertificatePolicies.fromExtensions(cert.getExtensions());
            // name constraints
            ext = cert.getExtension(Extension.nameConstraints);
            nameConstrained = (ext != null);
            // self-issued
            selfIssued = isSelfSignedCert(cert);
            // The hash is computed over the full DER encoding. getEncoded can throw IOException,
            // which the catch below maps to PKI_CERT_DECODE.
            certHash = DigestAlgorithm.SHA256.digestBytes(cert.getEncoded());
        } catch (IOException exception) {
            throw new ValidationException(ErrorCode.PKI_CERT_DECODE,
                    exception.getMessage());
        }
    }

    /**
     * 设置名称状态
     *
     * @param status status
     */
    public void setNameStatus(ErrorCode status) {
        nameStatus = status;
    }

    /**
     * Returns true when this certificate's pathLen is too small for the subject. A CA subject
     * needs the subject's pathLen plus one, or no limit when it has none; a non-CA subject needs
     * 0. A missing pathLen on this certificate counts as Integer.MAX_VALUE. Example: subject CA
     * with pathLen 0 needs 1, so an issuer with pathLen 0 gives 0 < 1, a violation, while pathLen
     * 1 passes. A CA subject without pathLen needs MAX_VALUE, so any issuer with an explicit
     * pathLen violates.
     */
    public final boolean violatesPathLength(CertInfo2 subjectCert) {
        int constraint = Integer.MAX_VALUE;
        if (subjectCert.getBasicConstraints().isCA()) {
            BigInteger pathLen = subjectCert.basicConstraints
                    .getPathLenConstraint();
            constraint = (pathLen == null) ? Integer.MAX_VALUE : pathLen
                    .intValue() + 1;
        } else {
            constraint = 0;
        }
        BigInteger pathLen = basicConstraints.getPathLenConstraint();
        int currPathLen = (pathLen == null) ? Integer.MAX_VALUE : pathLen
                .intValue();
        return currPathLen < constraint;
    }

    /**
     * 判断是否为主题证书的签发者
     *
     * @param subjectCert 主题证书
     * @return 比较结果
     */
    public boolean isIssuerOf(CertInfo2 subjectCert) {
        // Builds a verifier from this certificate's subject public key and checks the subject's
        // signature with it. An unusable key or a verification error counts as "not the issuer"
        // instead of propagating.
        try {
            ContentVerifierProvider contentVerifierProvider = CertUtils.buildContentVerifier(
                    getSubjectPublicKeyInfo());
            return subjectCert.certificate.isSignatureValid(contentVerifierProvider);
        } catch (InvalidKeyException | CertException invalidKeyException) {
            return false;
        }
    }

    /**
     * 验证crl
     *
     * @param crl crl
     * @return 验证结果
     * @throws ValidationException ValidationException
     */
    public boolean verifyCrl(CrlInfo crl) throws ValidationException {
        // A signature that simply does not match returns false. A key or verifier error instead
        // marks the CRL's flag FALSE and throws PKI_CRL_INVALID.
        try {
            ContentVerifierProvider contentVerifierProvider = CertUtils.buildContentVerifier(
                    getSubjectPublicKeyInfo());
            return crl.getCrl().isSignatureValid(contentVerifierProvider);
        } catch (InvalidKeyException | CertException invalidKeyException) {
            crl.setFlag(Boolean.FALSE);
            throw new ValidationException(ErrorCode.PKI_CRL_INVALID, invalidKeyException.getMessage());
        }
    }

    /**
     * 获取权限密钥id
     *
     * @return 权限密钥id
     */
    public byte[] getAuthorityKeyId() {
        // The clone keeps callers from changing the stored identifier bytes.
        return (authorityKeyId == null) ? new byte[0] : authorityKeyId.clone();
    }

    /**
     * 获取证书信息
     *
     * @return 证书信息
     */
    public BasicConstraints getBasicConstraints() {
        return basicConstraints;
    }

    /**
     * 获取证书
     *
     * @return 证书
     */
    public X509CertificateHolder getCertificate() {
        return certificate;
    }

    /**
     * 获取颁发者
     *
     * @return the issuer's name, the key under which a CRL lists this certificate's serial
     */
    public X500Name getIssuer() {
        return certificate.getIssuer();
    }

    /**
     * 获取扩展项，如果获取不到，就抛异常
     *
     * @param id id
     * @return 扩展信息
     * @throws AnnotatedException AnnotatedException
     */
    public final Extension getExtensionOrFail(ASN1ObjectIdentifier id) throws AnnotatedException {
        // The result is never null; callers can call getParsedValue on it directly.
        Extension extension = certificate.getExtension(id);
        if (extension == null) {
            throw new AnnotatedException("Certificate does not have keyUsage.");
        }
        return extension;
    }

    /**
     * Gets the cert policies.
     *
     * @return the cert policies
     */
    public CertificatePolicies getCertPolicies() {
        return certPolicies;
    }

    /**
     * 获取公钥算法
     *
     * @return 公钥算法
     */
    public AlgorithmIdentifier getPublicKeyAlgorithm() {
        return certificate.getSubjectPublicKeyInfo().getAlgorithm();
    }

    /**
     * 获取父节点
     *
     * @return 父节点
     */
    public CertInfo2 getParent() {
        return parent;
    }

    /**
     * 获取生效时间
     *
     * @return 生效时间
     */
    public Date getNotBefore() {
        return certificate.getNotBefore();
    }

    /**
     * 获取失效时间
     *
     * @return 失效时间
     */
    public Date getNotAfter() {
        return certificate.getNotAfter();
    }

    /**
     * 获取证书序列号
     *
     * @return 证书序列号
     */
    public BigInteger getSerialNumber() {
        return certificate.getSerialNumber();
    }

    /**
     * 获取哈希
     *
     * @return 证书哈希
     */
    public byte[] getCertHash() {
        // A copy is returned so the stored hash cannot be changed through the result.
        return certHash.clone();
    }

    /**
     * 获取验证状态
     *
     * @return 验证结果
     */
    public ErrorCode getValidityStatus() {
        return validityStatus;
    }

    /**
     * 获取主题keyId
     *
     * @return 主题keyId
     */
    public byte[] getSubjectKeyId() {
        return (subjectKeyId == null) ? new byte[0] : subjectKeyId.clone();
    }

    /**
     * 获取nameStatus
     *
     * @return nameStatus
     */
    public ErrorCode getNameStatus() {
        return nameStatus;
    }

    /**
     * 获取算法
     *
     * @return 算法
     */
    public AlgorithmIdentifier getSignatureAlgorithm() {
        return certificate.getSignatureAlgorithm();
    }

    /**
     * 获取主题密钥信息
     *
     * @return 主题密钥信息
     */
    public SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
        return certificate.getSubjectPublicKeyInfo();
    }

    /**
     * 获取指定的usage是否存在
     *
     * @param usage usage
     * @return 是否存在
     */
    public boolean hasKeyUsage(int usage) {
        // usage is a KeyUsage bit mask; all bits in it must be set for this to return true.
        return keyUsage.hasUsages(usage);
    }

    /**
     * 是否是CA证书
     *
     * @return 是否是CA证书
     */
    public boolean isCa() {
        return basicConstraints.isCA();
    }

    /**
     * 能否发布
     *
     * @param subjectCert 主题证书
     * @return 发布结果
     */
    public boolean canIssue(CertInfo2 subjectCert) {
        // Checks run in a fixed order, and the first failure returns false: this certificate is a
        // CA, has the certificate-signing bit, is not violated by the subject's path length, and
        // has the same public-key algorithm OID as the subject. Then the subject's authority key
        // id must equal this subject key id. Last, this certificate must still be valid at the
        // subject's notAfter date.
        if (!basicConstraints.isCA()) {
            return false;
        }
        // 4: certificate signing key usage bit
        if (!hasKeyUsage(4)) {
            return false;
        }
        if (violatesPathLength(subjectCert)) {
            return false;
        }
        // Only the algorithm OIDs are compared, not the parameters or key sizes.
        if (!subjectCert.getPublicKeyAlgorithm().getAlgorithm().equals(getPublicKeyAlgorithm().getAlgorithm())) {
            return false;
        }
        // Arrays.equals treats two nulls as equal, so a subject without an authority key id
        // matches an issuer without a subject key id.
        if (!hasSubjectKeyId(subjectCert.authorityKeyId)) {
            return false;
        }
        // The issuer's validity window must cover the moment the subject certificate expires.
        return certificate.isValidOn(subjectCert.getNotAfter());
    }

    /**
     * 判读是否有约束
     *
     * @return 判读结果
     */
    public boolean isNameConstrained() {
        return nameConstrained;
    }

    /**
     * 判读是否自分发
     *
     * @return 判读结果
     */
    public boolean isSelfIssued() {
        return selfIssued;
    }

    /**
     * Called only during construction. When there is no authority key id, only the equal names and
     * the signature check decide the result.
     */
    public final boolean isSelfSignedCert(X509CertificateHolder cert) {
        // Requires equal issuer and subject names and, when an authority key id exists, that
        // it equals the subject key id. After that, the certificate must verify under its own key.
        boolean selfIssued = cert.getIssuer().equals(cert.getSubject());
        if (selfIssued && authorityKeyId != null) {
            selfIssued = Arrays.equals(subjectKeyId, authorityKeyId);
        }
        return selfIssued && isIssuerOf(this);
    }

    /**
     * 判读证书在指定时间是否有效
     *
     * @param date date
     * @return 判读结果
     */
    public boolean isValidAt(Date date) {
        return certificate.isValidOn(date);
    }

    /**
     * 判读主题Key是否一致
     *
     * @param subKeyId subKeyId
     * @return 判读结果
     */
    public boolean hasSubjectKeyId(byte[] subKeyId) {
        // Both arrays null counts as a match; exactly one null does not.
        return Arrays.equals(subKeyId, subjectKeyId);
    }

    /**
     * 设置父节点
     *
     * @param parent parent
     */
    public void setParent(CertInfo2 parent) {
        this.parent = parent;
    }

    /**
     * 设置验证状态
     *
     * @param status status
     */
    public void setValidityStatus(ErrorCode status) {
        validityStatus = status;
    }

    /**
     * Any IOException from BouncyCastle's parser becomes a ValidationException carrying
     * PKI_CERT_DECODE and the parser message.
     */
    public static X509CertificateHolder parseCertificate(byte[] certData) throws ValidationException {
        try {
            return new X509CertificateHolder(certData);
        } catch (IOException exception) {
            throw new ValidationException(ErrorCode.PKI_CERT_DECODE, exception.getMessage());
        }
    }
}
