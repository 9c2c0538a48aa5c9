/*
 * Keeps one HttpSession per client tag in a static map shared by every HttpManager instance.
 * getSessionFor fills the map on first use through ClientFactory, which calls createClient. Later
 * calls with the same tag return the cached session.
 */
package app.http2;

import com.didi.drouter.annotation.Service;

import app.http.HttpSession;

import app.retrofit.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

/**
 * OkHttp版本请求的管理类
 */
@Service(alias = "/http/HttpManager", function = app.http.HttpManager.class)
public class HttpManager implements app.http.HttpManager {

    public static final String DEFAULT_CLIENT_TAG = "DEFAULT_TAG";

    /**
     * Static, so sessions survive across the short-lived HttpManager instances made in
     * HttpClientImpl.send.
     */
    public static final Map<String, HttpSession> clientCache = new HashMap<>();

    /**
     * 获取Http会话
     *
     * @return Http会话
     */
    @Override
    public HttpSession getSession() {
        return getSessionFor(DEFAULT_CLIENT_TAG);
    }

    /**
     * 根据客户端标签为不同的客户端获取会话
     *
     * @param clientTag 客户端标签
     * @return Http会话
     */
    @Override
    public HttpSession getSessionFor(String clientTag) {
        // 如果对应的键在map中不存在，那么该方法就会调用对应的函数。得到对应的会话
        return clientCache.computeIfAbsent(clientTag, new ClientFactory());
    }

    /**
     * Ignores the tag and always builds a new RetrofitManager. The tag only serves as the cache
     * key.
     */
    public static HttpSession createClient(String clientTag) {
        return new RetrofitManager();
    }

    public static HttpSession createDefaultClient(String clientTag) {
        return new RetrofitManager();
    }
}
