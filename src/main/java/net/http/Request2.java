package net.http;

import java.util.Map;

/**
 * HttpClient 的请求: 方法, 地址 (绝对地址或相对会话基础地址), 参数, 请求头与内容类型.
 */
public class Request2 {
    /**
     * 请求方法
     */
    public enum Method {
        GET, POST, PUT, DELETE
    }

    private final Method method;
    private final String url;
    private final Map<String, Object> params;
    private final Map<String, String> headers;
    private final String contentType;

    public Request2(Method method, String url, Map<String, Object> params, Map<String, String> headers,
        String contentType) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.contentType = contentType;
    }

    public Method getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getContentType() {
        return contentType;
    }
}
