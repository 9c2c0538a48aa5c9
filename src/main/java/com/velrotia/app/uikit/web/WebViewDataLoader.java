/*
 * Declares the hook for supplying a url's resource directly, plus a shared empty response and a
 * reflective factory with a fallback loader.
 */
package com.velrotia.app.uikit.web;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import io.reactivex.rxjava3.annotations.Nullable;

import com.velrotia.app.base.util.Kits;

import app.log.AppLogger;

import java.nio.charset.StandardCharsets;

/**
 * WebViewLoader
 * <p>
 * 需要自定义资源路径的时候实现此接口
 *
 */
public interface WebViewDataLoader {
    /**
     * A single shared text/html, UTF-8 response with a null data stream, returned by
     * DefaultWebViewDataLoader on every failure.
     */
    WebResourceResponse EMPTY_RESPONSE = new WebResourceResponse("text/html", StandardCharsets.UTF_8.name(), null);

    /**
     * 通过url加载资源
     *
     * @param webView 当前WebView
     * @param url     当前页面url
     * @return 资源响应
     */
    WebResourceResponse loadData(WebView webView, String url);

    /**
     * 创建一个WebViewDataLoader对象
     *
     * @param loaderFullClassName loader全类名
     * @param defaultLoader       创建失败时返回的默认对象
     * @return webViewDataLoader
     */
    @Nullable
    static WebViewDataLoader create(String loaderFullClassName, @Nullable WebViewDataLoader defaultLoader) {
        // An empty name, per Kits.isEmptySting, returns defaultLoader. Otherwise the class needs
        // an accessible no-arg constructor. A missing class, a failed instantiation or a class
        // that does not implement this interface also yields defaultLoader, which may be null.
        if (Kits.isEmptySting(loaderFullClassName)) {
            return defaultLoader;
        }
        try {
            Object loaderInstanceObject = Class.forName(loaderFullClassName).newInstance();
            if (loaderInstanceObject instanceof WebViewDataLoader) {
                return (WebViewDataLoader) loaderInstanceObject;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            AppLogger.error("");
        }
        return defaultLoader;
    }
}
