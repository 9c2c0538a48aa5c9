package app.cert;

/**
 * 签名类型: a release signature (its signer carries the power signer key purpose) or an
 * integrity signature.
 */
public enum SignatureType {
    RELEASE_SIGNATURE,
    INTEGRITY_SIGNATURE
}
