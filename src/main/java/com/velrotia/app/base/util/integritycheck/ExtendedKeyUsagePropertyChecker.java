/*
 * A PKIX path checker that rejects every non-CA certificate in the path whose extended key usage
 * list lacks the OID given at construction. It also marks the extended key usage extension as
 * handled on each certificate, so a critical one does not make validation fail. It keeps no
 * per-path state, so init does nothing and forward checking is allowed.
 */
package com.velrotia.app.base.util.integritycheck;

import org.bouncycastle.asn1.x509.Extension;

import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 证书路径检查: 终端证书 (非 CA) 必须带有指定的扩展密钥用法, 如代码签名或时间戳
 */
public class ExtendedKeyUsagePropertyChecker extends PKIXCertPathChecker {
    private final String keyUsage;

    /**
     * @param keyUsage 扩展密钥用法 OID
     */
    public ExtendedKeyUsagePropertyChecker(String keyUsage) {
        this.keyUsage = keyUsage;
    }

    @Override
    public void init(boolean forward) {
    }

    @Override
    public boolean isForwardCheckingSupported() {
        return true;
    }

    @Override
    public Set<String> getSupportedExtensions() {
        return Collections.singleton(Extension.extendedKeyUsage.getId());
    }

    @Override
    public void check(Certificate cert, Collection<String> unresolvedCritExts) throws CertPathValidatorException {
        X509Certificate x509Cert = (X509Certificate) cert;
        // A value of -1 means the certificate is not a CA; CA certificates skip the usage test.
        if (x509Cert.getBasicConstraints() < 0) {
            List<String> usages;
            try {
                usages = x509Cert.getExtendedKeyUsage();
            } catch (CertificateParsingException e) {
                throw new CertPathValidatorException("Extended key usage cannot be read.", e);
            }
            if (usages == null || !usages.contains(keyUsage)) {
                throw new CertPathValidatorException("Certificate has no extended key usage " + keyUsage + ".");
            }
        }
        // Runs for every certificate, CA ones included; a critical extension left in this set
        // makes PKIX validation fail.
        unresolvedCritExts.remove(Extension.extendedKeyUsage.getId());
    }
}
