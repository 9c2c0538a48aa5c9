package signature;

import app.log.AppLogger;

import com.velrotia.app.base.util.integritycheck.CMSVerify;

/**
 * Verifies a detached CMS signature of a file against the app's root certificate, checking the
 * revocation lists given (none: no revocation check). Any failure, such as a missing certificate,
 * counts as not verified.
 */
public final class SignatureVerifier {
    private static final String TAG = "SignatureVerifier";

    private SignatureVerifier() {
    }

    public static boolean verify(String signaturePath, String filePath, String[] crlPaths) {
        CMSVerify cms = new CMSVerify(signaturePath, filePath,
            new String[]{app.signature2.SignatureVerifier.ROOT_CA_PATH}, crlPaths);
        cms.setCheckCRL(crlPaths.length > 0);
        try {
            return cms.verify();
        } catch (Exception e) {
            AppLogger.error(TAG, "verify failed: " + e.getMessage());
            return false;
        }
    }
}
