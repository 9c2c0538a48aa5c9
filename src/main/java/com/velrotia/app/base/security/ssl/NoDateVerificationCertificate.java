/*
 * Wraps an X509Certificate so that validity-period checks always pass, while every other question
 * goes to the wrapped certificate. Both checkValidity overloads are empty, so code that calls them
 * on the wrapper never gets CertificateExpiredException or CertificateNotYetValidException. The
 * dates themselves are still reported unchanged. Names, key, extensions, encoding and signature
 * verification all come from the wrapped object, so the wrapper can stand wherever the real
 * certificate would be checked.
 */
package com.velrotia.app.base.security.ssl;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * 不校验有效期的证书：除有效期检查外，全部委托给被包装的证书
 */
public class NoDateVerificationCertificate extends X509Certificate {
    /**
     * Every answer except the validity check comes from this certificate, fixed at construction.
     * The constructor does not check it for null, so a null here fails with NullPointerException
     * on the first delegated call.
     */
    private final X509Certificate certificate;

    public NoDateVerificationCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    /**
     * Accepts the certificate whatever the current date; all other checks stay with the trust manager.
     */
    @Override
    public void checkValidity() {
    }

    /**
     * The dated check is emptied too, so a checker that passes its own time instead of the current
     * one gets the same acceptance.
     */
    @Override
    public void checkValidity(Date date) {
    }

    @Override
    public int getVersion() {
        return certificate.getVersion();
    }

    @Override
    public BigInteger getSerialNumber() {
        return certificate.getSerialNumber();
    }

    @Override
    @SuppressWarnings("deprecation")
    public Principal getIssuerDN() {
        return certificate.getIssuerDN();
    }

    @Override
    @SuppressWarnings("deprecation")
    public Principal getSubjectDN() {
        return certificate.getSubjectDN();
    }

    @Override
    public X500Principal getIssuerX500Principal() {
        return certificate.getIssuerX500Principal();
    }

    @Override
    public X500Principal getSubjectX500Principal() {
        return certificate.getSubjectX500Principal();
    }

    /**
     * The real period is still visible here and in getNotAfter; only the checks ignore it, so
     * callers that read these dates themselves can still see expiry.
     */
    @Override
    public Date getNotBefore() {
        return certificate.getNotBefore();
    }

    @Override
    public Date getNotAfter() {
        return certificate.getNotAfter();
    }

    @Override
    public byte[] getTBSCertificate() throws CertificateEncodingException {
        return certificate.getTBSCertificate();
    }

    @Override
    public byte[] getSignature() {
        return certificate.getSignature();
    }

    @Override
    public String getSigAlgName() {
        return certificate.getSigAlgName();
    }

    @Override
    public String getSigAlgOID() {
        return certificate.getSigAlgOID();
    }

    @Override
    public byte[] getSigAlgParams() {
        return certificate.getSigAlgParams();
    }

    @Override
    public boolean[] getIssuerUniqueID() {
        return certificate.getIssuerUniqueID();
    }

    @Override
    public boolean[] getSubjectUniqueID() {
        return certificate.getSubjectUniqueID();
    }

    @Override
    public boolean[] getKeyUsage() {
        return certificate.getKeyUsage();
    }

    @Override
    public List<String> getExtendedKeyUsage() throws CertificateParsingException {
        return certificate.getExtendedKeyUsage();
    }

    @Override
    public int getBasicConstraints() {
        return certificate.getBasicConstraints();
    }

    @Override
    public Collection<List<?>> getSubjectAlternativeNames() throws CertificateParsingException {
        return certificate.getSubjectAlternativeNames();
    }

    @Override
    public Collection<List<?>> getIssuerAlternativeNames() throws CertificateParsingException {
        return certificate.getIssuerAlternativeNames();
    }

    /**
     * The DER bytes are the wrapped certificate's own. Certificate.equals and hashCode compare
     * these encoded bytes, so a wrapper equals the certificate it wraps. Re-parsing them gives an
     * ordinary certificate whose date checks work again.
     */
    @Override
    public byte[] getEncoded() throws CertificateEncodingException {
        return certificate.getEncoded();
    }

    /**
     * Signature checks are not relaxed: verify still throws when the wrapped certificate was not
     * signed with the key's counterpart.
     */
    @Override
    public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            NoSuchProviderException, SignatureException {
        certificate.verify(key);
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException {
        certificate.verify(key, sigProvider);
    }

    /**
     * The text is the wrapped certificate's, so it shows no sign of the wrapper.
     */
    @Override
    public String toString() {
        return certificate.toString();
    }

    @Override
    public PublicKey getPublicKey() {
        return certificate.getPublicKey();
    }

    @Override
    public boolean hasUnsupportedCriticalExtension() {
        return certificate.hasUnsupportedCriticalExtension();
    }

    @Override
    public Set<String> getCriticalExtensionOIDs() {
        return certificate.getCriticalExtensionOIDs();
    }

    @Override
    public Set<String> getNonCriticalExtensionOIDs() {
        return certificate.getNonCriticalExtensionOIDs();
    }

    @Override
    public byte[] getExtensionValue(String oid) {
        return certificate.getExtensionValue(oid);
    }
}
