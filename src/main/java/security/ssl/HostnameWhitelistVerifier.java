/*
 * Decides hostname verification: a host found in the set copied at construction is accepted
 * without looking at the session, and any other host goes to the platform default verifier, with
 * the outcome logged.
 */
package security.ssl;

import androidx.annotation.NonNull;

import app.startup.StringAppender;

import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.log.AppLogger;

/**
 * Accepts hosts from the given set directly and verifies all others with the default verifier.
 */
public class HostnameWhitelistVerifier implements HostnameVerifier {

    public static final String TAG = "HttpHostnameVerifier";

    /**
     * Copied from the constructor argument, so later changes to that set are not seen; matching is
     * exact and case-sensitive.
     */
    public final Set<String> allowedHosts = new HashSet<>();

    public HostnameWhitelistVerifier(@NonNull Set<String> allowedHosts) {
        this.allowedHosts.addAll(allowedHosts);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (allowedHosts.contains(hostname)) {
            AppLogger.info(TAG, "verify success");
            return true;
        }
        boolean verify = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        AppLogger.info(TAG, StringAppender.appendBoolean("verify: isSuccess = ", verify));
        return verify;
    }
}
