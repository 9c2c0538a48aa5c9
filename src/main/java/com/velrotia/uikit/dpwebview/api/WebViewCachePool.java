/*
 * Hands out BaseWebView instances through a lazily created singleton; each request builds a new
 * view with the given or default configuration, and the sizing and init methods do nothing.
 */
package com.velrotia.uikit.dpwebview.api;

import android.content.Context;

import app.web.client.WhiteHostConfig;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.uikit.dpwebview.impl.BaseWebView;

/**
 * 本地WebView缓存池，目前不做复用，每次都新建实例
 *
 */
public class WebViewCachePool {
    private static final String TAG = "WebViewCachePool";
    private static final Object LOCK = new Object();
    private static WebViewCachePool instance;
    private WebViewCachePool() {

    }

    /**
     * The unlocked check skips locking once the pool exists; the second check inside the lock
     * stops two racing threads from both creating one.
     */
    public static WebViewCachePool getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (LOCK) {
            if (instance == null) {
                instance = new WebViewCachePool();
            }
        }
        return instance;
    }

    /**
     * 获取一个WebView实例
     *
     * @param context 上下文
     * @return BaseWebView
     */
    public BaseWebView getWebView(Context context) {
        return getWebView(context, new WhiteHostConfig());
    }

    public void init(Context context) {
    }

    public void init(Context context, int cacheCount) {
    }

    public BaseWebView getWebView(Context context, IWebViewConfig webViewConfig) {
        // The view is built on the application context from BaseApp, not on the passed context.
        BaseWebView baseWebView = new BaseWebView(BaseApp.getContext());
        baseWebView.setWebViewConfig(webViewConfig);
        return baseWebView;
    }

    /**
     * 设置最大的缓存池数量（当前为空实现）
     *
     * @param maxSize 最大缓存的webView实例数量
     */
    public void setMaxSize(int maxSize) {
    }
}
