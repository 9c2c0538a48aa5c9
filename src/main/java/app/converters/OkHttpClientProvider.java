/*
 * Supplies an OkHttpClient by reading it from the connector's current Retrofit instance on every
 * getClient call.
 */
package app.converters;

import androidx.annotation.NonNull;

import app.http.retrofit.HttpServiceConnector;
import app.http3.HttpClientProvider;

import okhttp3.OkHttpClient;

/**
 * OkHttp客户端提供者类，实现HttpClientProvider接口
 * 通过连接器提供OkHttp客户端实例
 */
public class OkHttpClientProvider implements HttpClientProvider {
    public final HttpServiceConnector retrofitConnector;

    /**
     * 构造函数，用于创建OkHttpClientProvider实例
     *
     * @param retrofitConnector 提供Retrofit实例的连接器
     */
    public OkHttpClientProvider(@NonNull HttpServiceConnector retrofitConnector) {
        this.retrofitConnector = retrofitConnector;
    }

    @Override
    public OkHttpClient getClient() {
        // Nothing is cached here, so if the connector rebuilds its Retrofit, the next call returns
        // the new client.
        return retrofitConnector.getRetrofit().getOkHttpClient();
    }
}
