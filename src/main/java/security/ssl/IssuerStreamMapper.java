/*
 * Used by CompositeTrustManager.getAcceptedIssuers in flatMap to turn each trust manager into a
 * stream of its accepted issuers.
 */
package security.ssl;

import java.security.cert.X509Certificate;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.net.ssl.X509TrustManager;

public final class IssuerStreamMapper implements Function<X509TrustManager, Stream<X509Certificate>> {
    public IssuerStreamMapper() {
    }

    @Override
    public final Stream<X509Certificate> apply(X509TrustManager x509TrustManager) {
        return CompositeTrustManager.issuerStream(x509TrustManager);
    }
}
