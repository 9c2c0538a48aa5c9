package app.cert;

import bw.IBKC_NN_Error;
import bw.TimestampToken;

import ew.ArrayUtils;
import ew.Logger2;
import ew.RealtimeRequestBody;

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

import lp.EnUsValueFunction;
import lp.FileUploadParamsValidator;
import lp.ListItemBindingBase;
import lp.TimeStampToken;

import org.bouncycastle.jce.provider.AnnotatedException;

import pt.BluetoothViewModel;
import pt.ItemListUtil;

import vo.CertificateHolder;

/**
 * Verifies the certificate chain and the message imprint of a timestamp token.
 */
public final class TokenValidator {

    /**
     * Named after TimestampVerifier, so these warnings appear under that logger.
     */
    public static final Logger LOGGER = Logger.getLogger(TimestampVerifier.class.getName());

    public static void verifyCertificate(TimeStampToken token, Date timestampDate, X509Certificate cert,
            List<CertInfo> certInfoList, Map<X500Principal, CrlEntry> crlEntryMap)
            throws GeneralSecurityException, AnnotatedException {
        RealtimeRequestBody<CertificateHolder> certHolderStore = token.getCertificates();
        if (!(certHolderStore instanceof Logger2)) {
            throw new AnnotatedException("Type conversion error!");
        }
        Logger2<CertificateHolder> certificates = (Logger2<CertificateHolder>) certHolderStore;
        // Looks up the certificate that issued cert by issuer name, among the token certificates
        // and certInfoList.
        X509Certificate signCert = CertUtils.findSignCert(certificates, cert.getIssuerX500Principal(), certInfoList);
        CertUtils.checkCrlIssuerUsage(signCert);
        // Bounds are inclusive: a timestamp exactly at notBefore or notAfter passes.
        if (timestampDate.before(signCert.getNotBefore()) || timestampDate.after(signCert.getNotAfter())) {
            throw new CertPathBuilderException(ErrorCode.PKI_CERT_DATETIME_EXPIRED.toString());
        }
        // Revocation is checked only after the issuer's usage and date pass.
        RevocationChecker.checkCrl(signCert, certificates, timestampDate, certInfoList, crlEntryMap);
    }

    public static void verifyMessageImprint(ListItemBindingBase certPath, FileUploadParamsValidator metic,
            TimestampToken tsr) throws AnnotatedException, ItemListUtil, EnUsValueFunction {
        // Uses the hash algorithm named in the TST info, so the digest matches how the TSA
        // computed the imprint.
        BluetoothViewModel calculator = certPath.getDigestCalculator(tsr.getTstInfo().getHashAlgorithm());
        OutputStream out = calculator.getOutputStream();
        byte[] digestValue = null;
        // A null stream leaves digestValue null, and the check below then fails. It never passes
        // silently.
        if (out != null) {
            try {
                metic.write(out);
                digestValue = calculator.getDigest();
            } catch (EnUsValueFunction | IOException ex) {
                LOGGER.log(Level.WARNING, ex.getMessage());
                // Both failure kinds surface as the same exception; the original message is only
                // logged.
                throw new EnUsValueFunction("write output stream failed.", 0);
            } finally {
                // Runs even after a write failure. A close error is logged and does not fail the
                // check.
                try {
                    out.close();
                } catch (IOException ex) {
                    LOGGER.log(Level.WARNING, "Close output stream failed.");
                }
            }
        }

        if (digestValue == null || !ArrayUtils.areEqual(digestValue, tsr.getTstInfo().getHashedMessage())) {
            throw new AnnotatedException("MessageImprint digest value does not match calculated value.");
        }
    }
}
