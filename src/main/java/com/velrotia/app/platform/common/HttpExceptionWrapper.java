/*
 * errorBody hands the cached text to JsonUtil for each requested class. The text comes from
 * errorBodyString, which is synchronized and sets bodyRead before reading. A null response, a
 * missing body or an IOException is therefore settled once, and every later call returns the same
 * null without retrying.
 */
package com.velrotia.app.platform.common;

import com.velrotia.app.base.util.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * HTTP 错误包装: 错误体只能读取一次, 这里读取后缓存, 可多次按类型解析.
 */
public class HttpExceptionWrapper {
    private final HttpException exception;
    private String errorBody;
    private boolean bodyRead;

    public HttpExceptionWrapper(HttpException exception) {
        this.exception = exception;
    }

    public HttpException getException() {
        return exception;
    }

    /**
     * 将错误体解析为指定类型
     *
     * @param clazz 类型
     * @param <T> 类型
     * @return 解析结果, 无错误体或解析失败时为 null
     */
    public <T> T errorBody(Class<T> clazz) {
        String body = errorBodyString();
        // An empty body skips the parser and returns null, the same as no body.
        if (body == null || body.isEmpty()) {
            return null;
        }
        return JsonUtil.jsonToObject(clazz, body);
    }

    private synchronized String errorBodyString() {
        if (!bodyRead) {
            bodyRead = true;
            Response<?> response = exception.response();
            ResponseBody body = response == null ? null : response.errorBody();
            if (body != null) {
                try {
                    errorBody = body.string();
                } catch (IOException e) {
                    errorBody = null;
                }
            }
        }
        return errorBody;
    }
}
