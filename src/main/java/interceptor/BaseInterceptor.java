/*
 * Adds a shared set of headers to every request passing through and tracks calls still in flight
 * so they can be cancelled together. addHeader, removeHeader and clearHeaders edit the header map
 * under the instance lock, while intercept reads a copy through getHeaders. Each call is
 * registered before it proceeds and removed in a finally block, whether it completes or throws.
 */
package interceptor;

import androidx.annotation.NonNull;

import app.net.interceptor.HeaderUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基础拦截器: 给每个请求加上会话的公共请求头, 并记录进行中的请求以便全部取消.
 */
public class BaseInterceptor implements Interceptor, HeaderUtil {
    private final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * A concurrent set, because intercept adds and removes calls without taking the lock that
     * guards headers.
     */
    private final Set<Call> runningCalls = ConcurrentHashMap.newKeySet();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any header of the same name that the request already carries.
        getHeaders().forEach(builder::header);
        Call call = chain.call();
        runningCalls.add(call);
        try {
            return chain.proceed(builder.build());
        } finally {
            runningCalls.remove(call);
        }
    }

    @Override
    public synchronized Map<String, String> getHeaders() {
        // A copy, so the forEach in intercept never iterates the map while addHeader or
        // clearHeaders changes it.
        return new LinkedHashMap<>(headers);
    }

    public synchronized void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Removes the header only while it still holds the given value.
     */
    public synchronized void removeHeader(String key, String value) {
        headers.remove(key, value);
    }

    public synchronized void clearHeaders() {
        headers.clear();
    }

    /**
     * 取消所有经过本拦截器、尚未结束的请求
     */
    public void cancelRequests() {
        for (Call call : runningCalls) {
            call.cancel();
        }
        runningCalls.clear();
    }
}
