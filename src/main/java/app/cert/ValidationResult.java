package app.cert;

/**
 * Result of a certificate path validation: its status (ErrorCode.OK when the path holds), the
 * path that was built, and the certificate at which a check failed.
 */
public class ValidationResult {
    public ErrorCode status;

    public CertChainPath path;

    public CertInfo2 failedCert;

    public ValidationResult(CertChainPath path, CertInfo2 failedCert) {
        this.path = path;
        this.failedCert = failedCert;
    }

    public ErrorCode getStatus() {
        return status;
    }

    public CertChainPath getPath() {
        return path;
    }

    public CertInfo2 getFailedCert() {
        return failedCert;
    }

    @Override
    public String toString() {
        return failedCert == null ? String.valueOf(status)
                : status + " at " + failedCert.getCertificate().getSubject();
    }
}
