/*
 * Configures one process-wide HttpSession, obtained through the router, for upgrade downloads.
 * Callers set the SSL factory and trust manager, then initRetrofit builds an ApiConfig with
 * 120-second timeouts, a PKCS12 certificate set, the optional overrides and a header-level logger,
 * and hands it to the session. setCookie and createService work directly on that same session, so
 * all state is shared by every caller of getInstance.
 */
package app.caldetor;

import app.http.HttpManager;
import app.http.HttpSession;
import app.log.AppLogger;

import com.velrotia.app.base.util.RouterUtils;

import net.http.ApiConfig;
import net.http.SslConfig;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 升级下载Retrofit管理类
 */
public class HoupRetrofitManager {
    public static final String TAG = "HoupRetrofitManager";
    /**
     * Both fields stay null until set. While null, initRetrofit sets only the certificate-based
     * sslConfig.
     */
    public javax.net.ssl.SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;

    /**
     * Looked up once when the singleton is built, so every download uses this one session.
     */
    public final HttpSession httpManager = RouterUtils.getInterfaceImpl("/http/HttpManager",
        HttpManager.class).getSession();

    /**
     * 单例
     *
     * @return HoupRetrofitManager
     */
    public static synchronized HoupRetrofitManager getInstance() {
        // Returns the holder's static instance, which is created when SingletonHolder is first
        // loaded.
        return SingletonHolder.getInstance();
    }

    /**
     * 设置X509TrustManager
     *
     * @param trustManager trustManager对象
     */
    public void setTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }

    /**
     * 设置SSLSocketFactory
     *
     * @param sslSocketFactory SSLSocketFactory对象
     */
    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    /**
     * 设置cookie
     *
     * @param cookie cookie
     */
    public void setCookie(String cookie) {
        // The cookie becomes a session header instead of being added to each request.
        httpManager.putHeader("cookie", cookie);
    }

    /**
     * 创建特定通用升级API接口
     *
     * @param service service类型
     * @return 返回特定的service
     */
    public <T> T createService(Class<T> service) {
        return httpManager.createService(service);
    }

    /**
     * 获取httpManager
     *
     * @return HttpSession
     */
    public HttpSession getHttpManager() {
        return httpManager;
    }

    /**
     * retrofit 初始化
     *
     * @param baseUrl Retrofit的base url
     */
    public void initRetrofit(String baseUrl) {
        ApiConfig.ApiConfigBuilder configBuilder = new ApiConfig.ApiConfigBuilder();
        // The base URL is written directly to the builder field before the fluent setters run.
        configBuilder.baseUrl = baseUrl;
        // 120000 ms is 120 seconds for read, connect and write alike.
        ApiConfig.ApiConfigBuilder apiConfigBuilder = configBuilder.setReadTimeout(120000L)
                .setConnectTimeout(120000L)
                .setWriteTimeout(120000L);
        SslConfig.SslConfigBuilder sslConfigBuilder = new SslConfig.SslConfigBuilder();
        sslConfigBuilder.keyStoreType = "PKCS12";
        apiConfigBuilder.sslConfig = sslConfigBuilder
                .addCertificate("server.cer")
                // LIVE
                .addCertificate("LIVE/RootCA.cer")
                .addCertificate("LIVE/SubCA.cer")
                .addCertificate("solar_huawei_com.cer")
                // END LIVE
                .build();
        // The caller-supplied factory and trust manager are applied after the certificate-based
        // sslConfig is built.
        if (sslSocketFactory != null) {
            apiConfigBuilder.setSslSocketFactory(sslSocketFactory);
        }
        if (trustManager != null) {
            apiConfigBuilder.setTrustManager(trustManager);
        }
        ApiConfig apiConfig = new ApiConfig(apiConfigBuilder);
        // The logger is added to the client settings before the config is passed to the session,
        // so it becomes part of that config.
        apiConfig.clientSettings.addInterceptor(createLogInterceptor());
        httpManager.addInterceptor(apiConfig);
    }

    public final HttpLoggingInterceptor createLogInterceptor() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(this::printLog);
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return logInterceptor;
    }

    public final void printLog(String msg) {
        // Logs only each line's length, for example "printLog 42" for a 42-character header line,
        // never the text itself.
        AppLogger.info(TAG, "printLog " + msg.length());
    }

    public static class SingletonHolder {
        public static final HoupRetrofitManager INSTANCE = new HoupRetrofitManager();

        public static HoupRetrofitManager getInstance() {
            return INSTANCE;
        }
    }
}
