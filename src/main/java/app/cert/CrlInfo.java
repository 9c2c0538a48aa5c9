/*
 * Parses one X.509 CRL into an in-memory index of revoked serial numbers grouped by issuer name,
 * along with its issuer key, CRL number and update times. The constructor fills revokedSerials
 * once. When the issuing distribution point marks the CRL as indirect, collectRevokedSerials files
 * each entry under the issuer named by the latest certificateIssuer extension; otherwise every
 * serial goes under the CRL issuer. isRevoked first checks that index, then decodes the CRL to
 * read the entry's reason and date. Equality and ordering use thisUpdate and crlNumber, while the
 * flag and deltaInfo fields are set by callers after construction.
 */
package app.cert;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.cert.CRLReason;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.bouncycastle.asn1.x500.X500Name;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.TBSCertList;
import org.bouncycastle.asn1.x509.IssuingDistributionPoint;

import org.bouncycastle.cert.X509CRLHolder;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Represents one CRL and the serial numbers it revokes.
 *
 */

public class CrlInfo implements Comparable<CrlInfo> {
    /**
     * Source CRL; kept so that findRevokedEntry can decode it again for entry reasons and dates.
     */
    public final X509CRLHolder crl;

    /**
     * Set from isDeltaCrl, which is true only when the issuing distribution point has its indirect
     * CRL flag set.
     */
    public final boolean isDelta;

    /**
     * Maps an issuer name to its revoked serials. The CRL issuer always gets a set, possibly
     * empty, so isIssuerKnown is true for it even when nothing is revoked.
     */
    public final Map<X500Name, Set<BigInteger>> revokedSerials = new HashMap<>();

    /**
     * CRL issuer name paired with the key identifier from the authority key identifier extension.
     */
    public final IssuerKey issuerKey;

    /**
     * Value of the required CRL number extension; never null once the constructor returns.
     */
    public final BigInteger crlNumber;

    public final Date thisUpdate;

    public final Date nextUpdate;

    /**
     * Three-state marker set by callers; it stays null until setFlag is called, and no other
     * method of this class reads it.
     */
    public Boolean flag;
    // associated delta information
    public CertChainPath deltaInfo;

    public CrlInfo(X509CRLHolder crl) throws ValidationException {
        // Rejects a null holder with IllegalArgumentException before any field is read.
        CertUtils.checkNotNull(crl, "crl");
        this.crl = crl;
        thisUpdate = crl.getThisUpdate();
        nextUpdate = crl.getNextUpdate();

        // The authority key identifier extension is required, and a missing one raises
        // PKI_CRL_MISSING_EXTN. An extension without a key identifier field gives null and
        // therefore PKI_CRL_DECODE below, as does a CRL with no nextUpdate.
        byte[] keybytes =
            org.bouncycastle.asn1.x509.AuthorityKeyIdentifier.getInstance(getRequiredExtension(crl, Extension.authorityKeyIdentifier).getParsedValue()).getKeyIdentifier();
        if (thisUpdate == null || nextUpdate == null || keybytes == null) {
            throw new ValidationException(ErrorCode.PKI_CRL_DECODE);
        }
        issuerKey = new IssuerKey(crl.getIssuer(), keybytes);
        // The CRL number extension is also required; getValue keeps the sign of the INTEGER.
        crlNumber = org.bouncycastle.asn1.ASN1Integer
            .getInstance(getRequiredExtension(crl, Extension.cRLNumber).getParsedValue()).getValue();
        isDelta = isDeltaCrl(crl);
        final TBSCertList revsn = crl.toASN1Structure().getTBSCertList();
        if (isDelta) {
            collectRevokedSerials(revsn);
        } else {
            // A CRL that is not indirect puts every entry's serial under the CRL issuer; repeated
            // serials collapse into one set element.
            final HashSet<BigInteger> set = new HashSet<>();
            revokedSerials.put(issuerKey.getIssuer(), set);
            for (TBSCertList.CRLEntry entry : revsn.getRevokedCertificates()) {
                set.add(entry.getUserCertificate().getValue());
            }
        }
    }

    /**
     * Walks the entries in order and carries the current issuer and skip flag from one entry to
     * the next, because a certificateIssuer extension governs its own entry and the entries after
     * it. Example: for entries A, then B with certificateIssuer directory name X, then C with
     * none, A goes under the CRL issuer and B and C go under X.
     */
    public final void collectRevokedSerials(TBSCertList revsn) {
        Map<X500Name, Boolean> issuerEntries;
        boolean inCert = false;
        final HashSet<BigInteger> set = new HashSet<>();
        revokedSerials.put(issuerKey.getIssuer(), set);
        X500Name issuer = issuerKey.getIssuer();
        for (TBSCertList.CRLEntry entry : revsn.getRevokedCertificates()) {
            final Extensions entryExtensions = entry.getExtensions();
            // An entry without extensions gets a one-entry map that repeats the carried issuer and
            // flag.
            issuerEntries = collectIssuerScopes(entryExtensions == null ? null
                    : entryExtensions.getExtension(Extension.certificateIssuer), issuer, inCert);
            // The carried issuer and flag become those of the last map entry visited; when the
            // extension holds a single name, that name decides.
            for (Map.Entry<X500Name, Boolean> stringBooleanEntry : issuerEntries
                    .entrySet()) {
                issuer = stringBooleanEntry.getKey();
                inCert = stringBooleanEntry.getValue();
            }
            // inCert is true after a certificateIssuer holding a non-directory name; that entry
            // and the following ones, until a directory name appears, are left out of every set.
            if (inCert) {
                // Do not add to revoked set.
            } else {

                // Add serialNumber to set.
                Set<BigInteger> issuerSet;
                // Creates the issuer's set the first time that issuer appears.
                if (revokedSerials.containsKey(issuer)) {
                    issuerSet = revokedSerials.get(issuer);
                } else {
                    issuerSet = new HashSet<>();
                    revokedSerials.put(issuer, issuerSet);
                }
                issuerSet.add(entry.getUserCertificate().getValue());
            }
        }
    }

    /**
     * Returns one entry per distinct key: a directory name (GeneralName tag 4) maps to false,
     * meaning record serials under it, and any other name type maps the current issuer to true,
     * meaning skip.
     */
    public final Map<X500Name, Boolean> collectIssuerScopes(Extension ext, X500Name currentIssuer,
            boolean inCert) {
        final HashMap<X500Name, Boolean> map = new HashMap<>(1);
        if (ext == null) {
            map.put(currentIssuer, inCert);
        } else {
            for (GeneralName gn : GeneralNames
                    .getInstance(ext.getParsedValue()).getNames()) {
                // tag 4: directory name
                if (gn.getTagNo() != 4) {
                    map.put(currentIssuer, true);
                } else {
                    map.put(X500Name.getInstance(gn.getName()), false);
                }
            }
        }
        return map;
    }

    /**
     * Check whether the given cert is revoked as of the given date.
     *
     * @param certInfo  the cert info whose cert/serialNumber is to be checked
     * @param revokedAt the date of cert revoked
     * @param authority whether the revocation reason is to be checked
     * @return true if the cert has been revoked as of the validity date
     * @throws java.security.GeneralSecurityException exception
     */
    public boolean isRevoked(CertInfo2 certInfo, Date revokedAt, boolean authority)
            throws GeneralSecurityException {
        // Looks up the serial set by the certificate's issuer name; a serial that is not in it
        // returns false without decoding anything.
        final Set<BigInteger> revokedEntries = revokedSerials.get(certInfo.getIssuer());
        if (!revokedEntries.contains(certInfo.getSerialNumber())) {
            return false;
        }

        // Reached only on a hit; decoding the CRL and the certificate here gives access to the
        // entry's reason and revocation date.
        final X509Certificate cert = CertUtils.decodeCertificate(certInfo.getCertificate());
        Optional<X509CRLEntry> opt = findRevokedEntry(cert);

        final X509CRLEntry entr = opt.get();
        if (entr != null) {
            // For an authority check or a CA certificate, any reason other than affiliation
            // changed, superseded or cessation of operation counts as revoked at once, whatever
            // the date.
            if (or(authority, certInfo.isCa())) {
                final CRLReason reason = entr.getRevocationReason();
                final ErrorCode errc = CertUtils.mapRevocationReason(reason);
                if (errc != ErrorCode.OK) {
                    return true;
                }
            }

            // Otherwise revocation counts only if it happened strictly before revokedAt. Example:
            // a leaf revoked on day 10 is not revoked as of day 5 or day 10, but is revoked as of
            // day 11.
            if (entr.getRevocationDate().before(revokedAt)) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    public final Optional<X509CRLEntry> findRevokedEntry(X509Certificate cert)
            throws GeneralSecurityException {
        // Decodes the CRL again on every call; matching uses the serial number alone, and the
        // first entry with that serial is returned.
        final X509CRL decoded = CertUtils.decodeCrl(crl);
        for (X509CRLEntry entr : decoded.getRevokedCertificates()) {
            if (entr.getSerialNumber().equals(cert.getSerialNumber())) {
                return Optional.of(entr);
            }
        }
        return Optional.empty();
    }

    public final boolean isDeltaCrl(X509CRLHolder crl) {
        final Extensions extensions = crl.getExtensions();
        if (extensions == null) {
            return false;
        }

        // No extensions or no issuing distribution point means a plain CRL; otherwise the
        // indirectCRL flag decides.
        final Extension dexten = extensions.getExtension(Extension.issuingDistributionPoint);
        if (dexten == null) {
            return false;
        } else {
            return IssuingDistributionPoint.getInstance(dexten.getParsedValue()).isIndirectCRL();
        }
    }

    public final Extension getRequiredExtension(X509CRLHolder crl, ASN1ObjectIdentifier oid)
            throws ValidationException {
        // Used by the constructor for the two extensions it cannot work without.
        final Extension ext = crl.getExtension(oid);
        if (ext == null) {
            throw new ValidationException(ErrorCode.PKI_CRL_MISSING_EXTN);
        }
        return ext;
    }

    public final boolean or(boolean b, boolean b2) {
        return b || b2;
    }

    public X509CRLHolder getCrl() {
        return crl;
    }

    public Date getThisUpdate() {
        // Date is mutable, so the getters return copies and the final fields cannot be changed
        // through them.
        return (Date) thisUpdate.clone();
    }

    public Date getNextUpdate() {
        return (Date) nextUpdate.clone();
    }

    /**
     * Returns the flag of this CRL, or null if it has not been set.
     *
     * @return the flag
     */
    public Boolean getFlag() {
        return flag;
    }

    /**
     * Sets the flag of this CRL.
     *
     * @param flag the flag
     */
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    /**
     * Checks whether the given path matches the stored delta information,
     * provided this CRL covers the issuer of the path's start certificate.
     *
     * @param info the path to compare
     * @return true if the end certificate of the path is one of the stored delta's certificates
     */
    public boolean isDeltaMatch(CertChainPath info) {
        if (deltaInfo == null) {
            return false;
        }
        // Applies only when this CRL holds a serial set for the issuer of info's target; then
        // info's trust anchor must equal either the target or the trust anchor of the stored delta
        // path.
        final X500Name origin = info.getTarget().getIssuer();
        final Set<BigInteger> revokedSet = revokedSerials.get(origin);
        if (revokedSet != null) {
            final  CertInfo2 certInfo = info.getTrustAnchor();
            boolean result = deltaInfo.getTarget().equals(certInfo);
            if (!result) {
                result = deltaInfo.getTrustAnchor().equals(certInfo);
            }
            return result;
        } else {
            return false;
        }
    }

    public CertChainPath getDeltaInfo() {
        return deltaInfo;
    }

    public void setDeltaInfo(CertChainPath delta) {
        this.deltaInfo = delta;
    }

    public boolean isIssuerKnown(CertInfo2 certInfo) {
        // True for any issuer that has a set, including the CRL issuer, whose set may be empty.
        return revokedSerials.containsKey(certInfo.getIssuer());
    }

    public IssuerKey getIssuerKey() {
        return issuerKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof CrlInfo) {
                CrlInfo crlInfo2 = (CrlInfo) obj;
                // Equality uses thisUpdate and, when both are present, the CRL number; the issuer
                // is not compared, so CRLs from different issuers with equal times and numbers are
                // equal.
                int c = crlInfo2.thisUpdate.compareTo(this.thisUpdate);
                if (c == 0 && this.crlNumber != null && crlInfo2.crlNumber != null) {
                    c = crlInfo2.crlNumber.compareTo(this.crlNumber);
                }

                return c == 0;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Adds the two hashes, which is consistent with equals because the constructor always sets
        // crlNumber.
        return this.thisUpdate.hashCode() + this.crlNumber.hashCode();
    }

    @Override
    public int compareTo(CrlInfo crlInfo) {
        if (crlInfo.equals(this)) {
            return 0;
        } else {
            // compare thisUpdate first, then the CRL number
            int cnd = crlInfo.thisUpdate.compareTo(this.thisUpdate);
            if (cnd == 0 && this.crlNumber != null && crlInfo.crlNumber != null) {
                cnd = crlInfo.crlNumber.compareTo(this.crlNumber);
            }

            // Compares the other object's value to this one, which reverses the natural order:
            // with this at day 1 and the other at day 2 the result is positive, so newer CRLs sort
            // first.
            return cnd;
        }
    }

    /**
     * Identifies a CRL signer by issuer name plus authority key identifier bytes, so two keys
     * under the same name stay distinct.
     */
    public static class IssuerKey {
        public final X500Name issuer;

        public final byte[] keyBytes;

        public IssuerKey(X500Name issuer, byte[] keyBytes) {
            this.issuer = issuer;
            this.keyBytes = keyBytes;
        }

        public byte[] getBytes() {
            // Returns a copy so that callers cannot change the stored bytes through the getter.
            return keyBytes.clone();
        }

        public X500Name getIssuer() {
            return issuer;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof IssuerKey)) {
                return false;
            } else {
                IssuerKey issuerKey2 = (IssuerKey) o;
                if (!this.issuer.equals(issuerKey2.getIssuer())) {
                    return false;
                } else {
                    // Compares the array contents, not the references.
                    return Arrays.equals(this.keyBytes, issuerKey2.getBytes());
                }
            }
        }

        @Override
        public int hashCode() {
            int result = this.issuer.hashCode();
            // Mixes the name hash with the byte-content hash so that the result agrees with
            // equals.
            result = 7 * Arrays.hashCode(this.keyBytes) + result;
            return result;
        }
    }
}
