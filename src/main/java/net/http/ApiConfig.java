package net.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;

import retrofit2.Converter;

/**
 * 一个 Retrofit 会话的配置: 基础地址, SSL 配置, 转换器与客户端配置.
 */
public class ApiConfig {
    /**
     * 客户端配置, 构建后仍可追加拦截器
     */
    public final ClientSettings clientSettings;

    private final String baseUrl;

    private final SslConfig sslConfig;

    private final List<Converter.Factory> adapters;

    public ApiConfig(ApiConfigBuilder builder) {
        baseUrl = builder.baseUrl;
        sslConfig = builder.sslConfig;
        adapters = builder.converterFactories == null
            ? Collections.emptyList() : new ArrayList<>(builder.converterFactories);
        clientSettings = new ClientSettings();
        clientSettings.setConnectTimeout(builder.connectTimeout);
        clientSettings.setReadTimeout(builder.readTimeout);
        clientSettings.setWriteTimeout(builder.writeTimeout);
        builder.interceptors.forEach(clientSettings::addInterceptor);
        clientSettings.setConnectionSpecs(builder.connectionSpecs);
        clientSettings.setSslSocketFactory(builder.sslSocketFactory);
        clientSettings.setTrustManager(builder.trustManager);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public SslConfig getSslConfig() {
        return sslConfig;
    }

    public List<Converter.Factory> getAdapters() {
        return adapters;
    }

    public ClientSettings getClientSettings() {
        return clientSettings;
    }

    /**
     * ApiConfig 构建器
     */
    public static class ApiConfigBuilder {
        public String baseUrl;

        public SslConfig sslConfig;

        public List<? extends Converter.Factory> converterFactories;

        private long connectTimeout = ClientSettings.DEFAULT_TIMEOUT_MILLIS;
        private long readTimeout = ClientSettings.DEFAULT_TIMEOUT_MILLIS;
        private long writeTimeout = ClientSettings.DEFAULT_TIMEOUT_MILLIS;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private List<ConnectionSpec> connectionSpecs;
        private SSLSocketFactory sslSocketFactory;
        private X509TrustManager trustManager;

        public ApiConfigBuilder() {
        }

        public ApiConfigBuilder setInterceptors(List<Interceptor> list) {
            interceptors.clear();
            if (list != null) {
                interceptors.addAll(list);
            }
            return this;
        }

        public ApiConfigBuilder setConnectionSpecs(List<ConnectionSpec> specs) {
            connectionSpecs = specs;
            return this;
        }

        public ApiConfigBuilder setConnectTimeout(long millis) {
            connectTimeout = millis;
            return this;
        }

        public ApiConfigBuilder setReadTimeout(long millis) {
            readTimeout = millis;
            return this;
        }

        public ApiConfigBuilder setWriteTimeout(long millis) {
            writeTimeout = millis;
            return this;
        }

        public ApiConfigBuilder setSslSocketFactory(SSLSocketFactory factory) {
            sslSocketFactory = factory;
            return this;
        }

        public ApiConfigBuilder setTrustManager(X509TrustManager manager) {
            trustManager = manager;
            return this;
        }
    }
}
