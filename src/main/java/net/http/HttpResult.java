package net.http;

import java.util.Map;

/**
 * HttpClient 发送请求的原始结果: 状态码, 状态消息, 响应头与响应体.
 */
public class HttpResult {
    public int code;

    public String message;

    public Map<String, String> headers;

    public String body;

    public String getBody() {
        return body;
    }
}
