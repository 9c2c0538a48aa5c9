/*
 * Two static checks used on a timestamp token. verifyCertificate finds the issuer of the given
 * certificate among the token's certificates and the known ones, and checks that it may issue
 * CRLs. It also requires the timestamp time to fall within the issuer's validity, then runs the
 * CRL walk starting from that issuer. verifyMessageImprint recomputes the digest of the covered
 * data with the token's hash algorithm and compares it with the token's message imprint.
 */
package app.cert;

import org.bouncycastle.tsp.TSPException;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.CollectionStore;
import org.bouncycastle.util.Store;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.CMSSignedData;

import org.bouncycastle.jce.provider.AnnotatedException;

import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.OperatorCreationException;

import org.bouncycastle.cert.X509CertificateHolder;

/**
 * Verifies the certificate chain and the message imprint of a timestamp token.
 */
public final class TokenValidator {

    /**
     * Named after TimestampVerifier, so these records appear under that class's logger.
     */
    public static final Logger LOGGER = Logger.getLogger(TimestampVerifier.class.getName());

    public static void verifyCertificate(CMSSignedData token, Date timestampDate, X509Certificate cert,
            List<CertInfo2> certInfoList, Map<X500Principal, CrlInfo> crlEntryMap)
            throws GeneralSecurityException, AnnotatedException {
        Store<X509CertificateHolder> certHolderStore = token.getCertificates();
        if (!(certHolderStore instanceof CollectionStore)) {
            throw new AnnotatedException("Type conversion error!");
        }
        CollectionStore<X509CertificateHolder> certificates = (CollectionStore<X509CertificateHolder>) certHolderStore;
        // The revocation walk below starts from this issuer, not from cert.
        X509Certificate signCert = CertUtils.findSignCert(certificates, cert.getIssuerX500Principal(), certInfoList);
        CertUtils.checkCrlIssuerUsage(signCert);
        // Both bounds are inclusive, so a timestamp exactly at notBefore or notAfter passes.
        if (timestampDate.before(signCert.getNotBefore()) || timestampDate.after(signCert.getNotAfter())) {
            throw new CertPathBuilderException(ErrorCode.PKI_CERT_DATETIME_EXPIRED.toString());
        }
        RevocationChecker.checkCrl(signCert, certificates, timestampDate, certInfoList, crlEntryMap);
    }

    public static void verifyMessageImprint(SignerInformationVerifier certPath, CMSProcessable metic,
            org.bouncycastle.tsp.TimeStampToken tsr) throws AnnotatedException, OperatorCreationException, CMSException {
        // The token's own hash algorithm selects the calculator from the verifier's digest
        // provider.
        DigestCalculator calculator = certPath.getDigestCalculator(tsr.getTimeStampInfo().getHashAlgorithm());
        OutputStream out = calculator.getOutputStream();
        byte[] digestValue = null;
        // With no stream, digestValue stays null and the comparison below rejects.
        if (out != null) {
            try {
                metic.write(out);
                digestValue = calculator.getDigest();
            } catch (CMSException | IOException ex) {
                LOGGER.log(Level.WARNING, ex.getMessage());
                // The cause is only logged at WARNING, and the thrown exception carries a generic
                // message.
                throw new CMSException("write output stream failed.");
            } finally {
                try {
                    // The stream is closed after the digest is read. A close failure is only
                    // logged and does not affect the result.
                    out.close();
                } catch (IOException ex) {
                    LOGGER.log(Level.WARNING, "Close output stream failed.");
                }
            }
        }

        // A missing digest and a differing digest both raise the same AnnotatedException.
        if (digestValue == null || !Arrays.areEqual(digestValue, tsr.getTimeStampInfo().getMessageImprintDigest())) {
            throw new AnnotatedException("MessageImprint digest value does not match calculated value.");
        }
    }
}
