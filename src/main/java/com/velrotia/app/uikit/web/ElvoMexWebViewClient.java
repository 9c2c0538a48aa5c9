/*
 * Plugs a WebViewDataLoader into BaseWebViewClient: resources the client loads itself come from
 * that loader, and urls it refuses are forwarded to the registered NotSupportLoadListener.
 */
package com.velrotia.app.uikit.web;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.log.AppLogger;

/**
 * WebViewClient 处理WebView拦截协议的类
 *
 */
public class ElvoMexWebViewClient extends BaseWebViewClient {
    public static final String TAG = "ElvoMexWebViewClient";
    public final WebViewDataLoader dataLoader;

    public ElvoMexWebViewClient(WebViewDataLoader webViewLoader) {
        dataLoader = webViewLoader;
    }

    @Override
    public void handleNotAllowLoadUrl(WebView view, String url) {
        NotSupportLoadListener notSupportLoadListener = getNotSupportLoadListener();
        // Without a listener the refused url is dropped silently.
        if (notSupportLoadListener != null) {
            notSupportLoadListener.onNotSupportLoad(url);
        }
    }

    @Override
    public WebResourceResponse loadDataBySelf(WebView webView, String url) {
        // A null loader yields EMPTY_DATA instead of a failed call.
        if (dataLoader == null) {
            AppLogger.error(TAG, "loadDataBySelf but mWebViewLoader is null");
            return EMPTY_DATA;
        }
        return dataLoader.loadData(webView, url);
    }
}
