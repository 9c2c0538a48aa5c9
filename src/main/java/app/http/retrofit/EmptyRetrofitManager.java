package app.http.retrofit;

import app.http.HttpSession;
import app.log.AppLogger;
import net.http.ApiConfig;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 空实现，各方法仅打印日志
 */
public class EmptyRetrofitManager implements HttpSession {
    /**
     * Fallback used when no session is available. Nothing is sent, and the getters return null, so
     * callers must handle null clients, headers, tokens and services.
     */
    public static final String TAG = "EmptyRetrofitManager";

    /**
     * 获取 OkHttpClient
     *
     * @return 固定返回 null
     */
    @Override
    public OkHttpClient getOkHttpClient() {
        AppLogger.info(TAG, "getOkHttpClient");
        return null;
    }

    /**
     * @return 固定返回 null
     */
    @Override
    public Map<String, String> getHeaders() {
        AppLogger.info(TAG, "getHeaders");
        return null;
    }

    /**
     * 空实现
     *
     * @param key   键
     * @param value 值
     */
    @Override
    public void putHeader(String key, String value) {
        AppLogger.info(TAG, "addUserCookie");
    }

    /**
     * @return 固定返回 null
     */
    @Override
    public String getToken() {
        AppLogger.info(TAG, "getCookie");
        return null;
    }

    /**
     * 获取基本 URL
     *
     * @return 固定返回空字符串
     */
    @Override
    public String getBaseUrl() {
        AppLogger.info(TAG, "getBaseUrl");
        // Returns an empty string, not null, unlike the other getters.
        return "";
    }

    /**
     * 空实现
     *
     * @param configs 配置
     */
    @Override
    public void addInterceptor(ApiConfig configs) {
        AppLogger.info(TAG, "init");
    }

    /**
     * 空实现
     */
    @Override
    public void cancelAll() {
        AppLogger.info(TAG, "clearUserHeader");
    }

    /**
     * 空实现
     *
     * @param clz 服务接口类
     * @param <T> 服务类型
     * @return 固定返回 null
     */
    @Override
    public <T> T createService(Class<T> clz) {
        AppLogger.info(TAG, "createService");
        // Always returns null, so any call on the returned service throws a NullPointerException.
        return null;
    }

    /**
     * 空实现
     */
    @Override
    public void putParam(String key, String value) {
        AppLogger.info(TAG, "addUserHeader");

    }

    /**
     * 空实现
     */
    @Override
    public void reset() {
        AppLogger.info(TAG, "clearUserCookie");
    }
}
