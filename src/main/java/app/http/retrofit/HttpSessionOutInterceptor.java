/*
 * OkHttp interceptor that, when a request comes back with code -50, lets one thread log in again
 * while concurrent requests spin-wait, then retries the failed request. Subclasses supply
 * proceedRequest, autoLogin and retryRequest; the volatile refreshing flag is the only state
 * shared between threads and gates every request on entry.
 */
package app.http.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.AppLogger;
import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import com.velrotia.app.platform.common.BaseResponse;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Optional;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 会话刷新拦截器
 *
 */
public abstract class HttpSessionOutInterceptor implements Interceptor {
    public static final String TAG = "HttpSessionOutInterceptor";

    public static final int LOCK_WAIT_MILLIS = 20;
    /**
     * Held weakly so the interceptor does not keep the connector alive; get() may return null once
     * the connector is otherwise unreachable.
     */
    public WeakReference<HttpServiceConnector> serviceConnector;
    public volatile boolean refreshing = false;

    public HttpSessionOutInterceptor(HttpServiceConnector httpServiceConnector) {
        serviceConnector = new WeakReference<>(httpServiceConnector);
    }


    /**
     * 发送请求
     *
     * @param chain chain
     * @return 请求发送后的Response
     * @throws IOException IOException
     */
    public abstract BaseResponse<Response> proceedRequest(@NonNull Interceptor.Chain chain) throws IOException;

    /**
     * 自动登录认证
     *
     * @param chain chain
     * @return 认证登陆是否成功
     * @throws IOException IOException
     */
    public abstract boolean autoLogin(@NonNull Interceptor.Chain chain) throws IOException;

    /**
     * 重试请求
     *
     * @param chain chain
     * @return Response，如果为null，则将原来的Response返回给调用方
     * @throws IOException IOException
     */
    @Nullable
    public abstract Response retryRequest(@NonNull Interceptor.Chain chain) throws IOException;

    /**
     * 会话失效时的处理
     */
    public void onSessionExpired() {
        // 使用统一的消息分发处理
        MessageHolder.getInstance().notifyMsgType(MessageType.SESSION_EXPIRE);
    }

    /**
     * 拦截请求，会话失效时自动登录并重试
     *
     * @param chain 拦截器的参数
     * @return Response对象
     * @throws IOException IO异常
     */
    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // Spin-waits in 20 ms steps while another thread logs in; an interrupt is logged and the
        // thread keeps waiting.
        while (refreshing) {
            // 自动登录期间请求等待登录完成后再继续
            try {
                if (AppLogger.isDebugMode()) {
                    AppLogger.debug(TAG, "intercept lock1 :" + chain.request().url().encodedPath());
                }
                Thread.sleep(LOCK_WAIT_MILLIS);
            } catch (InterruptedException e) {
                AppLogger.error(TAG, "intercept InterruptedException ex:" + e.getMessage());
            }
        }

        // 发送当前请求
        BaseResponse<Response> baseResponse = proceedRequest(chain);
        // 请求成功，直接返回
        if (baseResponse.getCode() == 0) {
            return baseResponse.getData();
        }
        if (AppLogger.isDebugMode()) {
            AppLogger.debug(TAG, "intercept request failed:" + chain.request().url());
        }
        // 判断是否是会话失效
        if (baseResponse.getCode() != -50) {
            // Any non-zero code other than -50 is passed through as the failed response without a
            // retry.
            return baseResponse.getData();
        } else {
            // 自动登录
            boolean owner;
            // Check-and-set under the lock so exactly one thread becomes owner even when several
            // hit -50 together; the unlocked entry loop cannot ensure that, since requests already
            // past it may all fail at once.
            synchronized (this) {
                owner = !refreshing;
                if (owner) {
                    refreshing = true;
                }
            }
            if (!owner) {
                // 已经在登录中，等待登录完成后再重试一次
                AppLogger.info(TAG, "intercept auto loginning");
                while (refreshing) {
                    try {
                        AppLogger.debug(TAG, "intercept lock2 :" + chain.request().url().encodedPath());
                        AppLogger.info(TAG, "intercept lock2.");
                        Thread.sleep(LOCK_WAIT_MILLIS);
                    } catch (InterruptedException e) {
                        AppLogger.error(TAG, "intercept InterruptedException2 ex:" + e.getMessage());
                    }
                }
                // Non-owners retry once without knowing whether the owner's login succeeded; a
                // null retry result falls back to the original failed response.
                return Optional.ofNullable(retryRequest(chain)).orElse(baseResponse.getData());
            } else {
                // This thread owns the login (the flag was set above). The finally block clears the
                // flag even if autoLogin or retryRequest throws, so waiting threads are released.
                try {
                    // E.g. three concurrent requests get -50: the first to take the lock logs in
                    // and retries, the other two wait until refreshing clears and then retry.
                    if (autoLogin(chain)) {
                        return Optional.ofNullable(retryRequest(chain)).orElse(baseResponse.getData());
                    } else {
                        // 自动登录失败时，通知会话失效
                        onSessionExpired();
                        // Login failed: listeners have received SESSION_EXPIRE and the caller gets
                        // the original -50 response.
                        return baseResponse.getData();
                    }
                } finally {
                    refreshing = false;
                }
            }
        }
    }
}
