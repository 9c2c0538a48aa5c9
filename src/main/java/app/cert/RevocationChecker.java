/*
 * Static checks used during timestamp verification. checkCrl walks up from a certificate, one
 * issuer at a time. At each level it finds the issuer's CRL by distinguished name, checks its
 * nextUpdate against the timestamp, verifies the CRL with its signer's key and rejects a revoked
 * entry. It also requires the CRL's thisUpdate to fall within the signer's validity. The walk
 * stops at a self-issued signer. checkAlgorithm and checkSignedDataOid validate fields of the CMS
 * structure.
 */
package app.cert;

import org.bouncycastle.util.CollectionStore;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

import java.security.GeneralSecurityException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.provider.AnnotatedException;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import org.bouncycastle.cert.X509CertificateHolder;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class RevocationChecker {

    /**
     * Matches on the map key only, comparing it with the certificate's issuer principal.
     */
    public static boolean matchesIssuer(final X509Certificate certificate, Map.Entry<X500Principal, CrlInfo> entry) {
        return entry.getKey().equals(certificate.getIssuerX500Principal());
    }

    public static void checkCrl(X509Certificate certificate, CollectionStore<X509CertificateHolder> certificates,
            Date timestampDate, List<CertInfo2> certInfoList, Map<X500Principal, CrlInfo> crlEntryMap)
            throws GeneralSecurityException, AnnotatedException {
        boolean foundRoot = false;
        X509Certificate currCert = certificate;
        while (!foundRoot) {
            // Each iteration decodes the CRL bytes again through findCrl.
            X509CRL currCrl = findCrl(currCert, crlEntryMap).orElse(null);
            if (currCrl == null) {
                throw new AnnotatedException("No crl issuered by " + currCert.getIssuerX500Principal().getName()
                        + " is found.");
            }
            // For example, nextUpdate 10 January and a timestamp of 12 January fails here.
            if (timestampDate.after(currCrl.getNextUpdate())) {
                throw new CertPathBuilderException(ErrorCode.PKI_CERT_DATETIME_EXPIRED.toString());
            }

            // The CRL signer is found by the CRL's issuer name among the token's certificates and
            // certInfoList. Its usage is checked before its public key verifies the CRL, and a bad
            // signature throws from verify.
            X509Certificate crlSignCert = CertUtils.findSignCert(certificates, currCrl.getIssuerX500Principal(),
                    certInfoList);
            CertUtils.checkCrlIssuerUsage(crlSignCert);
            currCrl.verify(crlSignCert.getPublicKey());

            // With an entry present, a reason mapping to anything but OK rejects outright.
            // Otherwise the entry rejects only if its revocation date precedes the timestamp. For
            // example, revoked 5 March, stamped 1 March and an OK-mapped reason passes.
            X509CRLEntry entry = currCrl.getRevokedCertificate(currCert);
            if (entry != null) {
                ErrorCode revokeReason = CertUtils.mapRevocationReason(entry.getRevocationReason());
                if (revokeReason != ErrorCode.OK) {
                    throw new AnnotatedException("Certificate has revoked");
                }
                if (entry.getRevocationDate().before(timestampDate)) {
                    throw new AnnotatedException("CRL revoke date is before timestamp date");
                }
            }
            // crl合法性校验
            if (currCrl.getThisUpdate().before(crlSignCert.getNotBefore())
                    || currCrl.getThisUpdate().after(crlSignCert.getNotAfter())) {
                throw new CertPathBuilderException("CRL issue time is not in the period of validity of issuer.");
            }
            if (currCrl.getNextUpdate().before(timestampDate)) {
                throw new AnnotatedException("Crl issuerd by" + currCert.getIssuerX500Principal().getName()
                        + " is not valid.");
            }
            // For example, leaf, then the CRL by CA1, then CA1's CRL by the root, which is
            // self-issued, so the walk ends.
            foundRoot = CertUtils.isSelfIssued(crlSignCert);
            currCert = crlSignCert;
        }
    }

    public static void checkAlgorithm(AlgorithmIdentifier algorithmId, Set<AlgorithmIdentifier> algorithmSet)
            throws AnnotatedException {
        ASN1ObjectIdentifier algorithm = algorithmId.getAlgorithm();
        // A general check on the OID string runs first. Then the OID alone must occur in the set,
        // and parameters are ignored. An empty set always throws.
        CertUtils.checkSigAlgorithm(algorithm.getId());
        for (AlgorithmIdentifier alg : algorithmSet) {
            if (alg.getAlgorithm().equals(algorithm)) {
                return;
            }
        }
        throw new AnnotatedException("Algorithm is not in AlgorithmSet.");
    }

    public static void checkSignedDataOid(String contentType) throws AnnotatedException {
        if (!contentType.equals(PKCSObjectIdentifiers.signedData.getId())) {
            throw new AnnotatedException("signedData Oid error.");
        }
    }

    public static Optional<X509CRL> findCrl(X509Certificate certificate, Map<X500Principal, CrlInfo> crlEntryMap)
            throws GeneralSecurityException {
        Optional<Map.Entry<X500Principal, CrlInfo>> entry = crlEntryMap.entrySet().stream()
                .filter(el -> matchesIssuer(certificate, el))
                .findFirst();
        if (entry.isPresent()) {
            // The first entry whose key equals the certificate's issuer wins. With no match the
            // Optional is empty.
            return Optional.of(CertUtils.decodeCrl(entry.get().getValue().getCrl()));
        } else {
            return Optional.empty();
        }
    }

}
