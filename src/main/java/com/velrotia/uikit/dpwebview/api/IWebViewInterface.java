package com.velrotia.uikit.dpwebview.api;

/**
 * 应用的 WebView: 给出其加载配置, 并判断地址是否在白名单内.
 */
public interface IWebViewInterface {
    IWebViewConfig getIWebViewConfig();

    boolean inWhiteHost(String url);
}
