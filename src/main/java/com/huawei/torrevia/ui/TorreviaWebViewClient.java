/*
 * WebView client that rewrites matching navigations and reports URLs to a listener.
 * shouldOverrideUrlLoading checks each request URL against the configured URL. On a match it
 * applies the configured regex and replacement, tells the listener, loads the rewritten URL and
 * cancels the original. Other URLs reach the listener unchanged and then go to the base client,
 * while load and HTTP errors are only logged and SSL errors cancel the load.
 */
package com.huawei.torrevia.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.web.client.BaseWebViewClient;

import com.huawei.torrevia.bean.TorreviaConfigBean;

import app.log.AppLogger;

/**
 * WebClient
 */
public class TorreviaWebViewClient extends BaseWebViewClient {
    private static final String TAG = "TorreviaWebViewClient";
    private final TorreviaConfigBean mConfig;
    private UrlLoadListener mListener;


    public TorreviaWebViewClient(TorreviaConfigBean config) {
        super();
        // The config is fixed for the client's life; a null config turns off both rewriting and
        // listener calls.
        mConfig = config;
    }

    public UrlLoadListener getListener() {
        return mListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppLogger.error(TAG, "onReceivedError error " + error.getDescription());
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        AppLogger.error(TAG, "onReceivedError errorCode " + errorCode + " description " + description);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        AppLogger.error(TAG, "onReceivedHttpError errorResponse " + errorResponse.getStatusCode());
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        AppLogger.error(TAG, "onReceivedSslError error " + sslError.getPrimaryError());
        // Cancelling rejects the certificate, so a page with an SSL error is not shown.
        sslErrorHandler.cancel();
    }

    public void setListener(UrlLoadListener urlLoadListener) {
        this.mListener = urlLoadListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (mConfig == null) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        // A plain substring test, not a regex, so the configured URL may appear anywhere in the
        // request URL.
        boolean isReplacement = url.contains(mConfig.getUrl());
        if (isReplacement) {
            url = url.replaceAll(mConfig.getRegex(), mConfig.getReplacement());
        }
        if (getListener() != null) {
            // On a match the listener sees the rewritten URL, so its redirect check runs against
            // the rewritten form.
            getListener().onUrlLoad(url);
        }
        if (isReplacement) {
            view.loadUrl(url);
            // Returning true after loadUrl stops the WebView from also loading the original URL.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * 监听返回链接
     */
    public interface UrlLoadListener {
        /**
         * 回调链接返回
         *
         * @param url 登录成功返回的链接
         */
        void onUrlLoad(String url);
    }
}
