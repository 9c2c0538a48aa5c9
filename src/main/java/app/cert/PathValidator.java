package app.cert;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Validates a certificate's path at a date: the path runs from the certificate through the
 * store's certificates to one of its self-issued trust anchors, each link issued (signature,
 * CA, key usage, path length) by the next; every certificate on it must be valid at the date and
 * none revoked by a CRL of its issuer. The outcome goes into the ValidationResult it is given.
 */
public class PathValidator {
    public final CertStore2 store;

    /**
     * Null means the current time.
     */
    public Date validationDate;

    public PathValidator(CertStore2 store) {
        this.store = store;
    }

    public void setValidationDate(Date validationDate) {
        this.validationDate = validationDate;
    }

    /**
     * @param result    receives the status, the path and the certificate that failed
     * @param timestamp whether the target is a time-stamping certificate (its purpose is checked
     *                  by the caller)
     * @param target    the certificate to validate
     * @param crls      the CRLs to check revocation against
     */
    public void validate(ValidationResult result, boolean timestamp, CertInfo2 target, List<CrlInfo> crls)
            throws GeneralSecurityException {
        Date date = validationDate == null ? new Date() : validationDate;
        List<CertInfo2> chain = new ArrayList<>();
        CertInfo2 current = target;
        chain.add(current);
        CertInfo2 anchor = findAnchor(current, date);
        while (anchor == null) {
            CertInfo2 issuer = findIssuer(current, chain);
            if (issuer == null) {
                fail(result, ErrorCode.PKI_CERT_INVALID_ISSUER, current);
                return;
            }
            chain.add(issuer);
            current = issuer;
            anchor = findAnchor(current, date);
        }
        for (CertInfo2 cert : chain) {
            if (date.before(cert.getNotBefore())) {
                fail(result, ErrorCode.PKI_CERT_DATETIME_NO_VALID_YET, cert);
                return;
            }
            if (date.after(cert.getNotAfter())) {
                fail(result, ErrorCode.PKI_CERT_DATETIME_EXPIRED, cert);
                return;
            }
            if (isRevoked(cert, date, crls)) {
                fail(result, ErrorCode.PKI_CERT_REVOKED, cert);
                return;
            }
        }
        List<CertInfo2> intermediates = chain.size() > 1 ? chain.subList(1, chain.size()) : null;
        result.path = new CertChainPath(target, anchor, intermediates);
        result.status = ErrorCode.OK;
    }

    /**
     * The trust anchor that issued cert (or cert itself when it is one), or null.
     */
    private CertInfo2 findAnchor(CertInfo2 cert, Date date) {
        for (CertInfo2 anchor : store.getValidSelfIssuedCerts(date)) {
            if (anchor.equals(cert) || (anchor.canIssue(cert) && anchor.isIssuerOf(cert))) {
                return anchor;
            }
        }
        return null;
    }

    private CertInfo2 findIssuer(CertInfo2 cert, List<CertInfo2> chain) {
        for (CertInfo2 candidate : store.getCertificates()) {
            if (!chain.contains(candidate) && candidate.canIssue(cert) && candidate.isIssuerOf(cert)) {
                return candidate;
            }
        }
        return null;
    }

    private static boolean isRevoked(CertInfo2 cert, Date date, List<CrlInfo> crls)
            throws GeneralSecurityException {
        if (crls == null) {
            return false;
        }
        for (CrlInfo crl : crls) {
            if (crl.isIssuerKnown(cert) && crl.isRevoked(cert, date, false)) {
                return true;
            }
        }
        return false;
    }

    private static void fail(ValidationResult result, ErrorCode status, CertInfo2 cert) {
        result.status = status;
        result.failedCert = cert;
    }
}
