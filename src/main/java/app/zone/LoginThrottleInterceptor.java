/*
 * Serializes requests to the token endpoint and shares the first caller's answer; all other paths
 * pass straight through. activeCount counts callers inside throttleProceed, including those still
 * waiting on lock. A caller that finds no cached response goes to the network and stores a
 * buffered copy, and later callers get their own copy of it. When the count drops to zero, the
 * copy is closed and cleared.
 */
package app.zone;

import androidx.annotation.NonNull;

import app.log.AppLogger;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class LoginThrottleInterceptor implements Interceptor {
    public static final String TAG = "ElvoMexLoginThrottleInterceptor";
    public final Object lock = new Object();
    /**
     * Incremented before waiting on lock, so queued callers keep the cached response alive until
     * they have read it.
     */
    public final AtomicInteger activeCount = new AtomicInteger(0);
    public volatile Response cachedResponse;

    /**
     * 将 Response 内容缓冲后重建，
     * 新的 Response 读取缓冲内容的副本。
     */
    public final Response bufferResponse(Response original) throws IOException {
        ResponseBody body = original.body();
        if (body == null) {
            // A response with no body is returned as is and is not copied.
            return original;
        }
        MediaType mediaType = body.contentType();
        String mediaTypeStr = mediaType != null ? mediaType.toString() : null;

        // 将原始 source 内容全部读入缓冲区
        BufferedSource source = body.source();
        // Pulls the whole body into the source's buffer; the new body reads a clone, leaving the
        // original readable.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();

        // 用缓冲区数据的副本重建一个新的 ResponseBody
        ResponseBody newBody = new RealResponseBody(
                mediaTypeStr, body.contentLength(),
                Okio.buffer((Source) buffer.clone()));

        return original.newBuilder().body(newBody).build();
    }

    public final void onRequestFinished() {
        // Suppose A and B arrive, making the count 2. A proceeds and caches, and its finally step
        // brings the count to 1, so the cache stays. B copies the cache and brings the count to 0,
        // which releases it. A lone caller reaches 0 at once, so its cache is freed before it
        // returns.
        if (activeCount.decrementAndGet() == 0) {
            releaseCachedResponse();
        }
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().encodedPath();
        // Matched anywhere in the encoded path; it is the same path buildAutoLoginRequest posts
        // to.
        if (!url.contains("/rest/dp/uidm/auth/v2/app/token")) {
            return chain.proceed(request);
        }

        return throttleProceed(chain, request);
    }

    /**
     * 同一时刻只允许一个登录请求实际发往服务器，
     * 后续并发的登录请求等待首个请求完成后直接复用其缓存的 Response，
     * 不再重复发起网络请求。在所有等待的请求都消费完缓存后自动释放。
     */
    public final Response throttleProceed(@NonNull Chain chain, Request request) throws IOException {
        activeCount.incrementAndGet();
        synchronized (lock) {
            // 已有缓存的登录响应，复用之（内容已缓冲，可重复消费）
            if (cachedResponse != null) {
                AppLogger.info(TAG, "use last response: " + activeCount.get());
                Response reused = bufferResponse(cachedResponse);
                onRequestFinished();
                return reused;
            }

            // 首个登录请求，发往服务器
            try {
                Response response = chain.proceed(request);
                AppLogger.info(TAG, "login success");
                // 缓存一份缓冲后的响应
                cachedResponse = bufferResponse(response);
                // The caller gets the original response, which stays readable because
                // bufferResponse read it through clones.
                return response;
            } catch (IOException e) {
                // 请求失败，不缓存
                throw e;
            } finally {
                // 无论成功与否都递减计数
                onRequestFinished();
            }
        }
    }

    public final void releaseCachedResponse() {
        if (cachedResponse != null) {
            AppLogger.info(TAG, "releaseResponse");
            // Closes only the cached copy; copies already handed out read their own clones.
            cachedResponse.close();
            cachedResponse = null;
        }
    }

}
