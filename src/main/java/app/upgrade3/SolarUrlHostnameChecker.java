package app.upgrade3;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Delegates host checks to HttpsUtils.verifySolarUrlHost.
 */
public final class SolarUrlHostnameChecker implements HostnameVerifier {
    public SolarUrlHostnameChecker() {
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return HttpsUtils.verifySolarUrlHost(str, sSLSession);
    }
}
