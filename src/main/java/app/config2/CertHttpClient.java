/*
 * Builds and shares one OkHttpClient whose SSL settings come from CertManager using the
 * "server.cer" certificate configuration, and reads the server domain from an asset JSON file.
 * getInstance creates the single instance lazily. Its constructor calls buildHttpClient, and
 * postRequest and getHttpClient then reuse that client. openConnection instead delegates to a
 * ConnectionProvider, which must first be injected with setConnectionProvider.
 */
package app.config2;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.log.AppLogger;

/**
 * 基于证书的Http访问实体
 */
public class CertHttpClient {
    public static final String TAG = "n";

    /**
     * Static, so every client built by buildHttpClient shares it: at most 10 idle connections,
     * each dropped after 300 seconds unused.
     */
    public static final ConnectionPool CONNECTION_POOL = new ConnectionPool(10, 300, TimeUnit.SECONDS);

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    public static volatile CertHttpClient instance;

    public OkHttpClient okHttpClient;

    public ConnectionProvider connectionProvider;

    public String domain;

    public CertConfig certConfig;

    public CertHttpClient() {
        // Reads the "domain" entry of the asset file houp_environment.json.
        domain = Kits.getMapFromAssetFile(String.class, String.class, "houp_environment.json").get("domain");
        // If loading the certificate or building the client throws, the exception is only printed
        // and okHttpClient stays null.
        try {
            certConfig = new CertConfig("server.cer", null);
            okHttpClient = buildHttpClient(certConfig, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 HTTP 客户端实例
     *
     * @return CertHttpClient
     */
    public static CertHttpClient getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the class
        // lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (CertHttpClient.class) {
                if (instance == null) {
                    instance = new CertHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 发送Post请求
     *
     * @param url     请求地址
     * @param object  请求体
     * @param headers 请求头
     * @return Response
     */
    public Response postRequest(String url, Object object, Map<String, String> headers) {

        // For the body, a String is sent unchanged and any other non-null object is converted with
        // JsonUtil.
        try {
            Request.Builder builder = new Request.Builder()
                    .url(url);
            // 为防止避免设置空数据，null值置空处理
            // 设置请求体
            builder.post(RequestBody.create(object == null ? ""
                            : object instanceof String ? (String) object : JsonUtil.objectToJson(object),
                    MediaType.parse("application/json; charset=utf-8")));
            // 添加 Headers
            addHeaders(headers, builder);
            Request request = builder.build();
            // Blocks the calling thread until the response arrives; the caller must close the
            // returned Response.
            return okHttpClient.newCall(request).execute();
        } catch (IOException e) {
            // Failures are logged and reported as a null return rather than thrown.
            AppLogger.error(TAG, "failed to doPostByCert with IOException: %s", e.getMessage());
        }
        return null;
    }

    public HttpURLConnection openConnection(String downloadUrl) {
        // Returns null until setConnectionProvider has supplied a provider.
        if (connectionProvider != null) {
            return connectionProvider.connect(downloadUrl);
        }
        return null;
    }

    public String getDomain() {
        return domain;
    }

    public OkHttpClient getHttpClient() {
        return okHttpClient;
    }

    public final void addHeaders(Map<String, String> headers, Request.Builder builder) {
        // A null map adds nothing; addHeader appends, so existing headers with the same name are
        // kept.
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    public static boolean verifyHostname(String host, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
    }

    public final OkHttpClient buildHttpClient(CertConfig config, @Nullable CertConfig inputConfig,
            @Nullable CertConfig outputConfig, String pass) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        List<TrustManager> trustManagers = new ArrayList<>();
        // CertManager fills trustManagers here; the sslSocketFactory call below needs its first
        // entry to exist and be an X509TrustManager.
        SSLSocketFactory sslSocketFactory = CertManager.getInstance()
                .getSslSocketFactory(config, inputConfig, outputConfig, pass, trustManagers);
        // 读取超时时间为20min
        builder.readTimeout(1200L, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .connectionPool(CONNECTION_POOL)
                .hostnameVerifier(new AcceptAllHostnameVerifier())
                // 使用兼容的TLS配置
                .connectionSpecs(Collections.singletonList(ConnectionSpec.COMPATIBLE_TLS))
                .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers.get(0));
        return builder.build();
    }

    public static boolean acceptAnyHostname(String host, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }

    public void setConnectionProvider(ConnectionProvider connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    /**
     * 提供下载连接
     */
    public interface ConnectionProvider {
        /**
         * 连接到指定地址
         *
         * @param url 地址
         * @return HttpURLConnection
         */
        HttpURLConnection connect(String url);
    }
}
