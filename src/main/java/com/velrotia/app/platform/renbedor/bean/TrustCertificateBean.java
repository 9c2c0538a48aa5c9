/*
 * Describes one trusted certificate: its serial number, fingerprints, issuer, user, validity text
 * and timestamps, signature algorithm and a tag value. Instances are held in the list inside
 * TrustCertificateListBean. Access is uneven: validity has a getter but no setter, while
 * expirationTimestamp, signatureAlgorithm, tagValue and validityTimestamp have setters but no
 * getters.
 */
package com.velrotia.app.platform.renbedor.bean;

public class TrustCertificateBean {
    private String certificateSerialNumber;
    private String childFingerprint;
    private String fingerprint;
    private String issuer;
    private String user;
    /**
     * No setter exists, so callers can read this value but cannot assign it through any method of
     * this class.
     */
    private String validity;
    /**
     * Primitive long, so it reads as 0 until it is set; the same holds for validityTimestamp.
     */
    private long expirationTimestamp;
    private String signatureAlgorithm;
    private int tagValue;
    private long validityTimestamp;

    public String getCertificateSerialNumber() {
        return certificateSerialNumber;
    }

    public void setCertificateSerialNumber(String certificateSerialNumber) {
        this.certificateSerialNumber = certificateSerialNumber;
    }

    public String getChildFingerprint() {
        return childFingerprint;
    }

    public void setChildFingerprint(String childFingerprint) {
        this.childFingerprint = childFingerprint;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getValidity() {
        return validity;
    }

    public void setExpirationTimestamp(long expirationTimestamp) {
        this.expirationTimestamp = expirationTimestamp;
    }

    public void setSignatureAlgorithm(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    public void setTagValue(int tagValue) {
        this.tagValue = tagValue;
    }

    public void setValidityTimestamp(long validityTimestamp) {
        this.validityTimestamp = validityTimestamp;
    }
}
