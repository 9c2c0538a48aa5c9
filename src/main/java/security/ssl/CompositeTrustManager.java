/*
 * Combines several X509TrustManagers into one that accepts a chain when any of them does, trying
 * them in array order. Only when every one rejects is the last failure rethrown, converted by
 * rethrowAsCertException into a CertException carrying a numeric code and the chain. The accepted
 * issuers are all wrapped managers' issuers joined together through IssuerStreamMapper.
 */
package security.ssl;

import android.annotation.SuppressLint;

import com.velrotia.app.base.security.ssl.CertException;

import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateRevokedException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.X509TrustManager;

/**
 * Accepts a certificate chain as soon as one of the wrapped {@link X509TrustManager}s accepts it.
 */
@SuppressLint("CustomX509TrustManager")
public final class CompositeTrustManager implements X509TrustManager {
    /**
     * Checked in array order by both trust checks.
     */
    public final X509TrustManager[] deleteNode;

    public CompositeTrustManager(X509TrustManager... trustManagers) {
        this.deleteNode = trustManagers;
    }

    public static Stream<X509Certificate> issuersOf(X509TrustManager tm) {
        return issuerStream(tm);
    }

    public static Stream<X509Certificate> issuerStream(X509TrustManager tm) {
        return Arrays.stream(tm.getAcceptedIssuers());
    }

    /**
     * Maps the failure to a code: an existing CertException passes through unchanged, a revoked
     * certificate gives 3003, an expired one 3001 and any other exception 3002.
     */
    public final void rethrowAsCertException(CertificateException e, X509Certificate[] chain) throws CertException {
        if (e instanceof CertException) {
            throw (CertException) e;
        }
        if (e instanceof CertificateRevokedException) {
            throw new CertException(3003, chain);
        }
        if (e instanceof CertificateExpiredException) {
            throw new CertException(3001, chain);
        }
        throw new CertException(3002, chain);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException error = null;
        // The first manager that returns without throwing ends the check with success, and later
        // managers are not consulted.
        for (X509TrustManager tm : deleteNode) {
            try {
                tm.checkClientTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                // Only the most recent failure is kept, so when managers A and B both reject, B's
                // exception decides the code.
                error = e;
            }
        }
        if (error != null) {
            rethrowAsCertException(error, chain);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException error = null;
        for (X509TrustManager tm : deleteNode) {
            try {
                tm.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                error = e;
            }
        }
        if (error != null) {
            rethrowAsCertException(error, chain);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Each manager's issuers are streamed and flattened in order, and duplicates across
        // managers are kept.
        return Arrays.stream(deleteNode).flatMap(new IssuerStreamMapper())
                .collect(Collectors.toList())
                .toArray(new X509Certificate[0]);
    }
}
