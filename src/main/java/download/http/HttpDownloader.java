/*
 * Fetches a URL with a blocking OkHttp GET and returns the response, or null when the call fails;
 * every call reuses one client, either supplied by the caller or built in the constructor.
 */
package download.http;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import app.log.AppLogger;

public class HttpDownloader {

    /**
     * Shared by the read, write and connect timeouts: 60 * 1000 = 60000 ms each.
     */
    public static final long TIMEOUT_MS = 60 * 1000L;
    public final OkHttpClient client;

    public HttpDownloader() {
        this(null);
    }

    public HttpDownloader(@Nullable OkHttpClient client) {
        // A supplied client is used as is, without the timeouts or TLS settings below.
        if (client != null) {
            this.client = client;
            return;
        }
        // Narrows COMPATIBLE_TLS to TLS 1.2 and 1.3 with the listed suites; as the client's only
        // spec it leaves out cleartext, so http URLs fail and download returns null.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_AES_128_GCM_SHA256,
                        CipherSuite.TLS_AES_256_GCM_SHA384,
                        CipherSuite.TLS_CHACHA20_POLY1305_SHA256,
                        CipherSuite.TLS_AES_128_CCM_SHA256,
                        CipherSuite.TLS_AES_128_CCM_8_SHA256
                ).build();
        this.client = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .connectionSpecs(Collections.singletonList(spec))
                .build();
    }

    @Nullable
    public Response download(String zipUrl) {
        Request request = new Request.Builder().url(zipUrl).get().build();
        // Only errors from executing the call become null; an HTTP error status still comes back
        // as a Response, which the caller must close.
        try {
            return client.newCall(request).execute();
        } catch (Exception ex) {
            AppLogger.debug("HttpDownloader", "download ex:" + ex);
            return null;
        }
    }
}
