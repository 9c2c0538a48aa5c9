package app.signature;

/**
 * Verifies a file against its detached CMS signature, without a revocation list.
 */
public final class SignatureUtils {
    private SignatureUtils() {
    }

    public static boolean verify(String signaturePath, String filePath) {
        return signature.SignatureVerifier.verify(signaturePath, filePath, new String[0]);
    }
}
