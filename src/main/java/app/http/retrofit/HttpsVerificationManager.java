/*
 * Builds a TLS-configured OkHttpClient from SslParams. buildSslConfig loads an optional app
 * certificate file and a certificate from app assets into a fresh BKS key store from the BC
 * provider, adds the certificates CrlUtil accepts, and wraps the store in a CustomX509TrustManager
 * and a TLS SSLContext. createOkHttpClient stores the params, applies the resulting socket
 * factory, trust manager and hostname verifier to the caller's builder, and keeps the built
 * client. HostnameVerifierImpl reads the same params field, so params must be set before any
 * connection verifies a host.
 */
package app.http.retrofit;

import android.text.TextUtils;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.security.SecurityUtil;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.security.ssl.CustomX509TrustManager;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.StringUtils;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.log.AppLogger;
import retrofit2.Converter;
import retrofit2.converter.jackson.JacksonConverterFactory;
import net.http.ClientSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpsVerificationManager {
    public static final String TAG = "HttpsVerificationManager";

    /**
     * X.509
     */
    public final static String X509_TYPE = "X.509";

    /**
     * BKS
     */
    public final static String KEY_STORE_TYPE = "bks";

    /**
     * TLS
     */
    public final static String SSL_PROTOCOL = "TLS";
    /**
     * Last built client; it is returned unchanged when createOkHttpClient gets null arguments or
     * fails, so it stays null until a build succeeds.
     */
    public OkHttpClient httpClient;
    /**
     * Set by createOkHttpClient and read both by buildSslConfig and by HostnameVerifierImpl on
     * every verification.
     */
    public SslParams params;

    public static void logInterceptorMessage(String message) {
        logMessage(message);
    }

    public static void logMessage(String message) {
        AppLogger.error(TAG, "elvomex add Interceptor for message = " + message);
    }

    /**
     * 添加日志拦截器
     *
     * @param builder Builder
     */
    public void addLoggingInterceptor(OkHttpClient.Builder builder) {
        // BODY level logs headers and bodies. The same interceptor is added as both an application
        // and a network interceptor, so an exchange can be logged twice.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder.addInterceptor(logging);
        builder.addNetworkInterceptor(logging);
    }

    /**
     * 创建jackson转换器实例
     *
     * @return jackson转换器实例
     */
    public Converter.Factory createJsonConverter() {
        // Field visibility ANY lets Jackson read and write fields directly, private ones included,
        // and unknown JSON properties are ignored instead of failing deserialization.
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return JacksonConverterFactory.create(objectMapper);
    }

    /**
     * 校验主机名与期望的主机名是否一致
     */
    public class HostnameVerifierImpl implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Accepts only when both the presented host name and the configured one are non-empty
            // and equal exactly; TextUtils.equals is case-sensitive, so a name that differs only
            // in letter case fails.
            if (!StringUtils.isEmptySting(hostname)) {
                if (StringUtils.isEmptySting(params.getHostname())) {
                    return false;
                }
                return TextUtils.equals(params.getHostname(), hostname);
            }
            return false;
        }
    }

    // 读取SSL配置
    public final Optional<ClientSettings> buildSslConfig() {
        // Streams are gathered first and closed in the finally block of the second try, whatever
        // the outcome.
        List<InputStream> trustedCertStreams = new ArrayList<>();

        // A missing or empty app certificate file is skipped. If opening the app file throws, the
        // asset certificate is not read, and only the streams gathered so far are used.
        try {
            // 获取应用证书
            File appCertFile = new File(params.getAppCerPath());

            // 检查证书文件是否存在且不为空
            if (appCertFile.exists() && appCertFile.isFile() && appCertFile.length() > 0) {
                trustedCertStreams.add(new FileInputStream(appCertFile));
            }

            // 获取协议证书
            String protocolCert = params.getSslProtocolCer();
            // 从assets中添加协议证书
            trustedCertStreams.add(BaseApp.getContext().getAssets().open(protocolCert));
        } catch (IOException e) {
            AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("getHttpsSSL error:")));
        }

        try {
            // 创建 KeyStore
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE_TYPE, "BC");
            // load(null, null) initializes an empty key store, which is needed before entries can
            // be set.
            keyStore.load(null, null);

            // 加载证书到 KeyStore
            for (int i = 0; i < trustedCertStreams.size(); i++) {
                // Each stream becomes one trusted entry under aliases ca0, ca1 and so on in list
                // order, so the app certificate, when present, is ca0.
                CertificateFactory cf = CertificateFactory.getInstance(X509_TYPE);
                Certificate cert = cf.generateCertificate(trustedCertStreams.get(i));
                keyStore.setCertificateEntry("ca" + i, cert);
            }

            // Adds the certificates found in CrlUtil's accept directory to the same store.
            CrlUtil.addAcceptCert(keyStore, CrlUtil.getAcceptDir());

            // 初始化 SSLContext
            SSLContext sslContext = SSLContext.getInstance(SSL_PROTOCOL);
            CustomX509TrustManager trustManager = new CustomX509TrustManager(keyStore);
            // The same trust manager instance is later handed to OkHttp along with this context's
            // socket factory.
            sslContext.init(null, new TrustManager[]{trustManager}, SecurityUtil.drbg());

            // 组装配置
            ClientSettings tlsSettings = new ClientSettings();
            tlsSettings.setSslSocketFactory(sslContext.getSocketFactory());
            tlsSettings.setHostnameVerifier(new HostnameVerifierImpl());
            tlsSettings.setTrustManager(trustManager);

            // Any failure while building the store or context is logged and leads to an empty
            // Optional.
            return Optional.of(tlsSettings);
        } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException
                | KeyManagementException | NoSuchProviderException e) {
            AppLogger.error(TAG, "getHttpsSSL error:", e);
        } finally {
            // 确保所有资源都被关闭
            if (trustedCertStreams.size() > 0) {
                // Closing every stream here covers success and failure alike, including when the
                // first try stopped part way.
                for (InputStream stream : trustedCertStreams) {
                    FileUtils.closeStream(stream);
                }
                trustedCertStreams.clear();
            }
        }
        return Optional.empty();
    }

    /**
     * 配置Builder
     *
     * @return OkHttpClient
     */
    public OkHttpClient createOkHttpClient(OkHttpClient.Builder httpClientBuilder, SslParams sslParams) {
        // Without a builder or params nothing is built, and the previous client, possibly null, is
        // returned.
        if (httpClientBuilder == null || sslParams == null) {
            return httpClient;
        }
        this.params = sslParams;
        // 构建SSL配置
        if (buildSslConfig().isPresent()) {
            // buildSslConfig runs again here, so the certificates are read and a new SSLContext is
            // built a second time; this second result is the one applied.
            ClientSettings httpsSSL = buildSslConfig().get();
            try {
                if (httpsSSL.getHostnameVerifier() != null) {
                    httpClientBuilder.hostnameVerifier(httpsSSL.getHostnameVerifier());
                }
                if (httpsSSL.getConnectionSpecs() != null) {
                    httpClientBuilder.connectionSpecs(httpsSSL.getConnectionSpecs());
                }
                // The socket factory is set only together with its trust manager, in OkHttp's
                // two-argument form.
                if (httpsSSL.getSslSocketFactory() != null && httpsSSL.getTrustManager() != null) {
                    httpClientBuilder.sslSocketFactory(httpsSSL.getSslSocketFactory(), httpsSSL.getTrustManager());
                }
                httpClient = httpClientBuilder.build();
                // Raises OkHttp's per-host limit on concurrent requests from its default of 5 to
                // 100.
                httpClient.dispatcher().setMaxRequestsPerHost(100);
            } catch (Exception e) {
                // Build errors are logged with digits masked, and the previous httpClient is
                // returned.
                AppLogger.error(TAG, "getOkHttpClient" + AppLogger.maskNumbers(e.getMessage()));
            }
        } else {
            // When no SSL config can be built, no client is built and the previous httpClient is
            // returned.
            AppLogger.error(TAG, "getOkHttpClient httpsSSL is null");
        }
        return httpClient;
    }

    /**
     * Holds the three inputs: an asset name for the protocol certificate, a file path for the app
     * certificate, and the host name the verifier requires.
     */
    public static class SslParams {

        /**
         * assets中的协议证书
         */
        public String sslProtocolCer;

        /**
         * 应用证书文件路径
         */
        public String appCerPath;

        /**
         * 期望匹配主机名
         */
        public String hostname;

        public SslParams() {
        }

        public String getAppCerPath() {
            return appCerPath;
        }

        public String getHostname() {
            return hostname;
        }

        public String getSslProtocolCer() {
            return sslProtocolCer;
        }

        public void setAppCerPath(String appCerPath) {
            this.appCerPath = appCerPath;
        }

        /**
         * The value is compared verbatim with the connection's host name in HostnameVerifierImpl,
         * so it must be a bare host name to ever match.
         */
        public void setHostname(String hostUrl) {
            this.hostname = hostUrl;
        }

        public void setSslProtocolCer(String sslProtocolCer) {
            this.sslProtocolCer = sslProtocolCer;
        }
    }
}
