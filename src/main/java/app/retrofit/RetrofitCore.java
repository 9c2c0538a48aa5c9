/*
 * Builds one OkHttp client and one Retrofit instance from an ApiConfig, and exposes header,
 * cancel, service and base-URL operations on them. The constructor calls initClient and then
 * initRetrofit, and that order matters because initRetrofit builds nothing while client is null.
 * getClientConfig fills unset client settings from the SSL config: a hostname whitelist made of
 * the base URL host plus configured hosts, connection specs, and a trust manager with its socket
 * factory, optionally combined with system trust. Header and cancel calls go through the shared
 * headerInterceptor, while getHeaders and getInterceptorTags read the built client's HeaderUtil
 * interceptors.
 */
package app.retrofit;

import androidx.annotation.NonNull;

import com.velrotia.app.base.security.SecurityUtil;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SecurityExceptionMessageUtils;
import com.velrotia.app.base.util.jsonutil.JsonUtilFacade;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;

import format.ExceptionFormatter;

import app.net.interceptor.HeaderUtil;

import net.http.ApiConfig;
import net.http.ClientSettings;
import net.http.KindValue;
import net.http.SslConfig;

import interceptor.BaseInterceptor;
import interceptor.NetworkInterceptor;

import app.log.AppLogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import security.ssl.CompositeTrustManager;
import security.ssl.HostnameWhitelistVerifier;

import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitCore {
    /**
     * LogTag
     */
    public static final String TAG = "RetrofitCore";

    /**
     * 缓存大小
     */
    public static final long cacheSize = 10 * 1024L;

    /**
     * 默认的SSL配置实例
     */
    public static final SslConfig defaultConfig;

    public static final String httpsPrefix = "https://";
    public static final String httpPrefix = "http://";

    public static final int timeoutSeconds = 30;

    /**
     * okhttp 基础 拦截器
     */
    public BaseInterceptor headerInterceptor;

    /**
     * retrofit api 接口客户端
     */
    public Retrofit retrofit;

    /**
     * okhttp 链接客户端
     */
    public OkHttpClient client;

    /**
     * Reads the URL back from Retrofit's parsed HttpUrl, so the text is the parsed form (for
     * example with the host lowercased), not necessarily the exact string given to the builder.
     */
    public static String urlOf(Retrofit retrofit) {
        return retrofit.baseUrl().url().toString();
    }

    /**
     * 配置信息实体
     */
    @NonNull
    public final ApiConfig context;

    /**
     * 初始化默认的SSL配置
     */
    static {
        // An untouched builder yields whatever defaults SslConfigBuilder supplies; getClientConfig
        // uses this one shared instance whenever the ApiConfig has no SSL config.
        SslConfig.SslConfigBuilder builder = new SslConfig.SslConfigBuilder();
        defaultConfig = new SslConfig(builder);
    }

    /**
     * 构造函数,
     */
    public RetrofitCore(@NonNull ApiConfig context) {
        this.context = context;
        initClient();
        initRetrofit();
    }

    /**
     * 配置转换器
     */
    public final void configureBuilder(Retrofit.Builder builder) {
        // 用户自定义的转换器
        if (CollectionUtil.isNotEmpty(context.getAdapters())) {
            // Retrofit asks converter factories in registration order, so these custom ones are
            // tried before the single JSON converter added below, FastJson or Jackson.
            context.getAdapters().forEach(builder::addConverterFactory);
        }

        // 优先使用fastJson的转换器，否则使用jackson的转换器
        if (JsonUtilFacade.getInstance().hasFastjson()) {
            JsonUtilFacade.getInstance().addFastJsonConverter(builder);
        } else {
            builder.addConverterFactory(createJsonUtil());
        }
    }

    /**
     * 添加拦截器
     *
     * @param builder the builder.
     * @param clientConfig the clientConfig.
     */
    public final void addInterceptors(OkHttpClient.Builder builder, ClientSettings clientConfig) {
        //header拦截器
        if (headerInterceptor == null) {
            // Created once and kept in the field, so a second addInterceptors call reuses it and
            // keeps its headers; until it exists, the header and cancel methods do nothing.
            headerInterceptor = new BaseInterceptor();
        }
        // Added ahead of the user interceptors, so it runs first among the application
        // interceptors on every call.
        builder.addInterceptor(headerInterceptor);
        //network拦截器
        Interceptor clientInterceptor = clientConfig.getNetworkInterceptor();
        if (clientInterceptor == null) {
            // A configured network interceptor replaces this default one rather than being added
            // beside it.
            builder.addNetworkInterceptor(new NetworkInterceptor(clientConfig.getCallFactory(), clientConfig.isLogEnabled()));
        } else {
            builder.addNetworkInterceptor(clientInterceptor);
        }
        //用户自定义拦截器
        if (CollectionUtil.isNotEmpty(clientConfig.getInterceptors())) {
            clientConfig.getInterceptors().forEach(interceptor -> builder.addInterceptor(interceptor));
        }
    }

    /**
     * 添加header信息
     *
     * @param key header key
     * @param value header value
     */
    public void addHeader(String key, String value) {
        if (headerInterceptor != null) {
            headerInterceptor.addHeader(key, value);
        }
    }

    /**
     * 移除header信息
     *
     * @param key header key
     * @param value header value
     */
    public void removeHeader(String key, String value) {
        if (headerInterceptor != null) {
            headerInterceptor.removeHeader(key, value);
        }
    }

    /**
     * 确保url协议头
     *
     * @param baseURL baseURL路径
     * @return 地址
     */
    public final String ensureScheme(String baseURL) {
        // 若http和https都没有，则默认使用https
        if (!baseURL.startsWith(httpPrefix) && !baseURL.startsWith(httpsPrefix)) {
            return httpsPrefix + baseURL;
        }

        return baseURL;
    }

    /**
     * 清除header信息
     */
    public void clearHeaders() {
        if (headerInterceptor != null) {
            headerInterceptor.clearHeaders();
        }
    }

    /**
     * 取消请求
     */
    public void cancelRequests() {
        if (headerInterceptor != null) {
            headerInterceptor.cancelRequests();
        }
    }

    /**
     * 创建jackson实例
     *
     * @return jackson实例
     */
    @NonNull
    public final JacksonConverterFactory createJsonUtil() {
        // Field visibility ANY lets Jackson read and write fields directly, private ones included,
        // without getters or setters; turning off FAIL_ON_UNKNOWN_PROPERTIES makes JSON keys with
        // no matching field be ignored instead of failing the parse.
        ObjectMapper objectMapper = new ObjectMapper()
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return JacksonConverterFactory.create(objectMapper);
    }

    /**
     * 根据接口类搞一个服务
     *
     * @param service 服务接口类
     * @return 服务
     */
    public <T> T getService(Class<T> service) {
        if (retrofit != null) {
            // Each call returns a new proxy implementing the interface; null comes back only when
            // initRetrofit built nothing.
            return retrofit.create(service);
        }
        return null;
    }

    /**
     * 获取基础路径
     *
     * @return 基础路径
     */
    public String getBaseUrl() {
        // When retrofit is unset the result is an empty string, never null.
        return (String) Optional.ofNullable(retrofit).map(new ServiceUrlFunction()).orElse("");
    }

    /**
     * 获取拦截器tag
     *
     * @return 拦截器tag
     */
    public String getInterceptorTags() {
        StringBuilder builder = new StringBuilder();
        // Only interceptors implementing HeaderUtil count; their bodies are joined in registration
        // order with no separator, and the result is empty when none match.
        for (Interceptor interceptor : client.interceptors()) {
            if (interceptor instanceof HeaderUtil) {
                HeaderUtil headerUtil = (HeaderUtil) interceptor;
                builder.append(headerUtil.getBody());
            }
        }
        return builder.toString();
    }

    /**
     * 获取请求头
     *
     * @return 请求头map
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        for (Interceptor interceptor : client.interceptors()) {
            if (interceptor instanceof HeaderUtil) {
                HeaderUtil headerUtil = (HeaderUtil) interceptor;
                // Because of putAll, when two HeaderUtil interceptors share a key, the one
                // registered later wins.
                headers.putAll(headerUtil.getHeaders());
            }
        }
        return headers;
    }

    /**
     * Extract host from an url.
     *
     * @param baseUrl the input string.
     * @return host of the url
     */
    public final String extractHost(String baseUrl) {
        //将"\"和"#"替换为"/"
        baseUrl = baseUrl.replaceAll("[\\\\#]", "/");
        String baseUrlWithScheme = ensureScheme(baseUrl);

        try {
            URL url = new URL(baseUrlWithScheme);
            return url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取主机名白名单
     *
     * @param config ssl配置
     * @return 主机名白名单
     */
    public final Set<String> getHostWhitelist(SslConfig config) {
        String baseUrl = context.getBaseUrl();
        //获取baseUrl主机名
        String baseUrlHost = extractHost(baseUrl);
        Set<String> whiteList = new HashSet<>();

        // A malformed base URL gives an empty host, which is skipped, leaving only the configured
        // hosts.
        if (!Kits.isEmptySting(baseUrlHost)) {
            whiteList.add(baseUrlHost);
        }

        // The set drops duplicates: a base host plus configured hosts [that host, another] gives
        // size 2, which the log line reports.
        whiteList.addAll(config.getWhitelistHosts());

        AppLogger.info(TAG, "getHostnameWhiteList: size = " + whiteList.size());
        return whiteList;
    }

    /**
     * 获取系统默认的证书信任管理器
     *
     * @return 系统证书信任管理器，失败时为null
     */
    public static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // A null KeyStore makes the factory load the platform's default CA certificates; the
            // first manager returned is taken as the X509 one.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            AppLogger.error(TAG, ExceptionFormatter.format(e, new StringBuilder("getSystemTrustManager error ")));
            // Any failure, including a failed cast or an empty array, is logged and becomes null,
            // which getClientConfig treats as no system trust to combine.
            return null;
        }
    }

    /**
     * 根据ssl配置与证书项生成证书配置
     *
     * @param sslConfig ssl配置
     * @param kindValue 证书项，类型1为资源文件路径，类型2为替换证书路径
     * @return 证书配置
     */
    public static CertConfig toCertConfig(SslConfig sslConfig, KindValue kindValue) {
        CertConfig certConfig = new CertConfig();
        certConfig.setAcceptDir(sslConfig.getAcceptDir());
        certConfig.setCrlDir(sslConfig.getCrlDir());
        // Kind 1 sets an asset file path and kind 2 a replacement certificate path; any other kind
        // sets neither, so the entry carries only the accept and CRL directories.
        if (kindValue.getKind() == 1) {
            certConfig.setAssetFilePath(kindValue.getValue());
        } else if (kindValue.getKind() == 2) {
            certConfig.setReplaceCertPath(kindValue.getValue());
        }
        return certConfig;
    }

    /**
     * 获取客户端实例的配置
     *
     * @return 客户端实例的配置实体
     */
    @NonNull
    public final ClientSettings getClientConfig() {
        // 客户端配置
        ClientSettings clientConfig = Optional.ofNullable(this.context.getClientSettings()).orElseGet(ClientSettings::new);

        // ssl配置
        final SslConfig sslConfig = Optional.ofNullable(this.context.getSslConfig()).orElse(defaultConfig);

        // 没有设置主机名认证规则，则使用白名单认证规则
        if (clientConfig.getHostnameVerifier() == null) {
            //设置基于白名单的主机名认证规则
            HostnameWhitelistVerifier whitelistVerifier = new HostnameWhitelistVerifier(getHostWhitelist(sslConfig));
            // Applied only when the caller set no verifier; a supplied verifier is kept and no
            // whitelist is built. The connection specs below follow the same fill-if-unset rule.
            clientConfig.setHostnameVerifier(whitelistVerifier);
        }

        if (clientConfig.getConnectionSpecs() == null) {
            clientConfig.setConnectionSpecs(sslConfig.getConnectionSpecs());
        }

        //没有设置证书信任规则，则根据证书配置构建
        if (clientConfig.getTrustManager() == null) {
            List<CertConfig> certConfigs = sslConfig.getCertificates().stream()
                    .map(kindValue -> toCertConfig(sslConfig, kindValue))
                    .collect(Collectors.toList());

            X509TrustManager trustManager = CertManager.getInstance().initTrust(certConfigs, sslConfig.getKeystoreType());

            //是否需要组合自建与系统的证书信任管理器
            if (clientConfig.isTrustSystemCerts()) {
                X509TrustManager systemTrustManager = systemTrustManager();
                if (systemTrustManager != null) {
                    // If the system manager cannot be loaded, the custom manager is used alone.
                    trustManager = new CompositeTrustManager(trustManager, systemTrustManager);
                }
            }

            try {
                SSLContext sslContext = SSLContext.getInstance(sslConfig.getProtocol());
                sslContext.init(null, new TrustManager[]{trustManager}, SecurityUtil.drbg());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                clientConfig.setSslSocketFactory(sslSocketFactory);
                // Socket factory and trust manager are stored together, only after the context
                // initializes; on failure neither is set and the error is just logged.
                clientConfig.setTrustManager(trustManager);
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                AppLogger.error(TAG, SecurityExceptionMessageUtils.appendMessage(e, new StringBuilder("build trustManager error:")));
            }
        }
        return clientConfig;
    }

    /**
     * 获取okhttp 链接客户端
     *
     * @return okhttp 链接客户端
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 初始化okhttp客户端
     */
    public final void initClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        ClientSettings clientConfig = getClientConfig();
        // 设置超时时长
        clientBuilder
                .connectTimeout(clientConfig.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(clientConfig.getWriteTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(clientConfig.getReadTimeout(), TimeUnit.MILLISECONDS);

        // Dns and connection pool are set only when configured; otherwise OkHttp's own defaults
        // apply.
        if (clientConfig.getDns() != null) {
            clientBuilder.dns(clientConfig.getDns());
        }

        if (clientConfig.getConnectionPool() != null) {
            clientBuilder.connectionPool(clientConfig.getConnectionPool());
        }

        clientBuilder.followRedirects(clientConfig.isFollowRedirects());
        clientBuilder.retryOnConnectionFailure(clientConfig.isRetryOnConnectionFailure());

        //添加拦截器
        addInterceptors(clientBuilder, clientConfig);

        clientBuilder.hostnameVerifier(clientConfig.getHostnameVerifier());
        clientBuilder.connectionSpecs(clientConfig.getConnectionSpecs());
        clientBuilder.sslSocketFactory(clientConfig.getSslSocketFactory(), clientConfig.getTrustManager());
        client = clientBuilder.build();
        // Raises OkHttp's per-host limit from its default of 5 to 100; the overall dispatcher
        // limit, 64 by default, is unchanged and still caps concurrent calls.
        client.dispatcher().setMaxRequestsPerHost(100);
    }

    /**
     * 初始Retrofit
     */
    public final void initRetrofit() {
        String baseUrl = context.getBaseUrl();
        String baseUrlWithScheme = ensureScheme(baseUrl);

        // With no client, retrofit stays null; getService then returns null and getBaseUrl returns
        // an empty string.
        if (client != null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            configureBuilder(builder);
            // The RxJava3 adapter lets service methods return RxJava types. Retrofit's builder
            // throws when the base URL is invalid or its path does not end with a slash.
            retrofit = builder.client(client)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .baseUrl(baseUrlWithScheme)
                    .build();
        }
    }

}
