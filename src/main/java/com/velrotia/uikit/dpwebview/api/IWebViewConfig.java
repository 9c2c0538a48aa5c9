package com.velrotia.uikit.dpwebview.api;

import java.util.HashMap;

/**
 * WebView 的加载配置: 白名单主机, Cookie 同步, 是否附带会话请求头, 以及附加到地址上的参数.
 */
public interface IWebViewConfig {
    /**
     * 加载地址时是否附带会话请求头
     */
    default boolean isAddRetrofitHeader() {
        return false;
    }

    /**
     * 允许加载的主机 (含其子域名)
     */
    String[] getWhiteHost();

    /**
     * 是否同步会话 Cookie
     */
    default boolean isCookie() {
        return false;
    }

    /**
     * 是否启用白名单校验; 关闭时任何地址都可加载
     */
    default boolean isOpenWhiteHost() {
        return true;
    }

    /**
     * 加载时附加到地址上的参数
     */
    default HashMap<String, String> getRequestParams() {
        return new HashMap<>();
    }
}
