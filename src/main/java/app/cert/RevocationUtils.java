/*
 * Static helpers that relate X.509 certificates to CRLs. They find the certificate that issued a
 * CRL, decide whether a certificate is a CA that is not self-issued, and check serial numbers
 * against a list of CRLs. isCrlCheckPassed and addIfValidCa are built on findIssuer, isCa and
 * notRevokedInCrls. mergeRevocationStatus works on its own and folds thisUpdate comparisons into a
 * small status code.
 */
package app.cert;

import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.security.auth.x500.X500Principal;

public class RevocationUtils {

    /**
     * Status codes: 0 means none yet, 1 a later update seen, 2 an earlier one, 3 both. Example:
     * current 1 with nextThisUpdate earlier than thisUpdate gives 2, which differs from 1 and is
     * not 0, so the result is 3.
     */
    public static int mergeRevocationStatus(Date thisUpdate, Date nextThisUpdate, int currentRevStaus) {
        if (thisUpdate != null) {
            int newRevStatus;

            // 2: next update is earlier, 1: next update is later
            if (nextThisUpdate.before(thisUpdate)) {
                newRevStatus = 2;
            } else if (nextThisUpdate.after(thisUpdate)) {
                newRevStatus = 1;
            } else {
                return currentRevStaus;
            }
            // keep a matching status, take the new one when none is set (0), otherwise 3
            return currentRevStaus == newRevStatus ? newRevStatus : currentRevStaus == 0 ? newRevStatus : 3;
        } else {
            return currentRevStaus;
        }
    }

    public static Optional<X509Certificate> findIssuer(List<X509Certificate> signCerts,
                                                Map<X500Principal, X509Certificate> authMap, X509CRL crl) {
        // The map keyed by subject is tried first; the list is only scanned when that lookup
        // misses.
        final X509Certificate ca = authMap.get(crl.getIssuerX500Principal());
        if (ca != null) {
            return Optional.of(ca);
        }
        for (X509Certificate cert : signCerts) {
            if (cert.getSubjectX500Principal().equals(crl.getIssuerX500Principal())) {
                return Optional.of(cert);
            }
        }
        return Optional.empty();
    }

    public static boolean isCa(X509Certificate cert) {
        // getBasicConstraints returns -1 for a certificate that is not a CA; a CA whose subject
        // equals its issuer, such as a self-issued root, is also treated as not a CA here.
        if (cert.getBasicConstraints() == -1) {
            return false;
        } else {
            return !cert.getSubjectX500Principal().equals(cert.getIssuerX500Principal());
        }
    }

    public static boolean isCrlCheckPassed(boolean needCheck, List<X509Certificate> certs,
            Map<X500Principal, X509Certificate> authMap, List<X509CRL> crlsToCheck, X509CRL crl) {
        if (!needCheck) {
            return true;
        }

        final Optional<X509Certificate> issuerOpt = findIssuer(certs, authMap, crl);
        final X509Certificate issuer = issuerOpt.orElse(null);
        return issuer != null && notRevokedInCrls(crlsToCheck, issuer.getSerialNumber());
    }

    public static boolean notRevokedInCrls(List<X509CRL> crls, BigInteger certsn) {
        // An empty list counts as a failure, so having no CRLs never clears a certificate.
        if (crls.isEmpty()) {
            return false;
        }
        for (X509CRL crl : crls) {
            if (crl.getRevokedCertificate(certsn) != null) {
                return false;
            }
        }
        return true;
    }

    public static void addIfValidCa(List<byte[]> authorities, List<X509CRL> crls, X509Certificate cert)
            throws CertificateEncodingException {
        if (!isCa(cert)) {
            return;
        }
        // Only a CA that is not self-issued and whose serial appears in none of a non-empty CRL
        // list is appended, in its DER encoding.
        if (notRevokedInCrls(crls, cert.getSerialNumber())) {
            authorities.add(cert.getEncoded());
        }
    }
}
