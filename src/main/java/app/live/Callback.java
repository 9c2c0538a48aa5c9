/*
 * Reports an asynchronous request's outcome: the response, or on failure the request and its
 * cause.
 */
package app.live;

import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;

/**
 * 异步请求的回调: 收到响应或请求失败.
 */
public interface Callback {
    void onResponse(Response response);

    void onFailed(Request request, Throwable throwable);
}
