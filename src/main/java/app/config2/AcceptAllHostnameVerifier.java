/*
 * Hostname verifier whose every check is delegated to CertHttpClient.verifyHostname, which uses
 * the platform's default HTTPS hostname verifier.
 */
package app.config2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 主机名校验
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String host, SSLSession sslSession) {
        return CertHttpClient.verifyHostname(host, sslSession);
    }
}
