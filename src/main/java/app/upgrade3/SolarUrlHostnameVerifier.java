package app.upgrade3;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Delegates host checks to HttpsUtils.matchesSolarUrl.
 */
public final class SolarUrlHostnameVerifier implements HostnameVerifier {
    public SolarUrlHostnameVerifier() {
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return HttpsUtils.matchesSolarUrl(str, sSLSession);
    }
}
