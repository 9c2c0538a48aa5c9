/*
 * Contract for the shared HTTP session state: base URL, token, headers, params and OkHttpClient,
 * plus creating service instances, adding interceptors, cancelling queued requests and resetting.
 */
package app.http;

import net.http.ApiConfig;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 主要用来管理网络请求全局状态信息：header，param，Token，BaseUrl，OkHttpClient等相关信息
 *
 */
public interface HttpSession {
    String getBaseUrl();

    /**
     * 取消所有当前请求的队列中的网路请求
     */
    void cancelAll();

    <T> T createService(Class<T> clazz);

    String getToken();

    OkHttpClient getOkHttpClient();

    /**
     * 重置会话
     */
    void reset();

    Map<String, String> getHeaders();

    void putHeader(String key, String value);

    void addInterceptor(ApiConfig apiConfig);

    void putParam(String key, String value);
}
