/*
 * Implements HttpSession by forwarding each call to the single RetrofitCore held in core. While no
 * core exists, calls return null, an empty string or an empty map, or do nothing. addInterceptor
 * replaces the core with a new one built from the given ApiConfig, so headers added to the
 * previous core are not carried over.
 */
package app.retrofit;

import net.http.ApiConfig;

import app.http.HttpSession;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import okhttp3.OkHttpClient;

/**
 * Retrofit 管理类
 */
public class RetrofitManager implements HttpSession {
    public static final String tag = "RetrofitManager";
    public RetrofitCore core;

    @Override
    public OkHttpClient getOkHttpClient() {
        return Optional.ofNullable(core).map(RetrofitCore::getClient).orElse(null);
    }

    @Override
    public String getBaseUrl() {
        return Optional.ofNullable(core).map(RetrofitCore::getBaseUrl).orElse("");
    }

    @Override
    public void cancelAll() {
        Optional.ofNullable(core).ifPresent(RetrofitCore::cancelRequests);
    }

    @Override
    public <T> T createService(Class<T> service) {
        return Optional.ofNullable(core).map(c -> core.getService(service)).orElse(null);
    }

    @Override
    public void reset() {
        Optional.ofNullable(core).ifPresent(RetrofitCore::clearHeaders);
    }

    @Override
    public Map<String, String> getHeaders() {
        return Optional.ofNullable(core).map(RetrofitCore::getHeaders).orElse(Collections.emptyMap());
    }

    @Override
    public void putHeader(String key, String value) {
        Optional.ofNullable(core).ifPresent(c -> c.addHeader(key, value));
    }

    @Override
    public String getToken() {
        // The token is the concatenated bodies of the HeaderUtil interceptors, and it is empty
        // when there are none.
        return Optional.ofNullable(core).map(RetrofitCore::getInterceptorTags).orElse("");
    }

    @Override
    public void addInterceptor(ApiConfig context) {
        if (core != null) {
            core = null;
        }
        core = new RetrofitCore(context);
    }

    @Override
    public void putParam(String key, String value) {
        // This behaves like putHeader: the pair is added as a request header, not as a query or
        // body parameter.
        Optional.ofNullable(core).ifPresent(c -> c.addHeader(key, value));
    }
}
