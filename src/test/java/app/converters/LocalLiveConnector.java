/*
 * A test connector that extends HttpServiceConnector, so live services get their Retrofit
 * interfaces from one given Retrofit. getRetrofit returns a new HttpSession adapter on each call.
 * Its base URL, service creation and OkHttp client come from that same Retrofit. The token is
 * empty, the headers are an empty map, and every other session method does nothing.
 */
package app.converters;

import app.http.HttpSession;
import app.http.retrofit.HttpServiceConnector;

import java.util.Collections;
import java.util.Map;

import net.http.ApiConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A live HTTP connector whose HTTP session is a Retrofit pointed at a local server.
 */
final class LocalLiveConnector extends HttpServiceConnector {
    /**
     * This may be null when every service is added with addService. Then createService and the
     * session's Retrofit-backed methods would throw a NullPointerException.
     */
    private final Retrofit retrofit;

    LocalLiveConnector(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    @Override
    public HttpSession getRetrofit() {
        // A new stateless instance is made on each call, so putHeader, putParam and addInterceptor
        // change nothing that later calls can see.
        return new HttpSession() {
            @Override
            public String getBaseUrl() {
                return retrofit.baseUrl().toString();
            }

            @Override
            public void cancelAll() {
            }

            @Override
            public <T> T createService(Class<T> clazz) {
                return retrofit.create(clazz);
            }

            @Override
            public String getToken() {
                return "";
            }

            @Override
            public OkHttpClient getOkHttpClient() {
                // The cast holds because the tests build Retrofit with client(new OkHttpClient()).
                // A Retrofit with another call factory would throw a ClassCastException here.
                return (OkHttpClient) retrofit.callFactory();
            }

            @Override
            public void reset() {
            }

            @Override
            public Map<String, String> getHeaders() {
                return Collections.emptyMap();
            }

            @Override
            public void putHeader(String key, String value) {
            }

            @Override
            public void addInterceptor(ApiConfig apiConfig) {
            }

            @Override
            public void putParam(String key, String value) {
            }
        };
    }
}
