/*
 * Logs each request's method and URL before it goes out, then its status code, URL and elapsed
 * time after it returns, through the given logger. When logging is disabled, the request passes on
 * unchanged.
 */
package interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 缺省网络拦截器: 开启日志时记录每次网络请求的方法、地址、状态码与耗时.
 */
public class NetworkInterceptor implements Interceptor {
    private final HttpLoggingInterceptor.Logger logger;

    private final boolean logEnabled;

    public NetworkInterceptor(HttpLoggingInterceptor.Logger logger, boolean logEnabled) {
        this.logger = logger;
        this.logEnabled = logEnabled;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (!logEnabled) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 gives whole milliseconds, truncated, so 2,500,000 ns
        // logs as 2ms.
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        logger.log("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
