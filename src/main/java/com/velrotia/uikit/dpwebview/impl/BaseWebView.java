/*
 * Wraps WebView so every page load passes through a cookie and URL helper: the constructors apply
 * shared settings and create that helper, and each loadUrl or postUrl rewrites the URL with the
 * current configuration's request parameters before the platform load. The configuration starts as
 * a WhiteHostConfig and can be swapped with setWebViewConfig, which later loads then use.
 */
package com.velrotia.uikit.dpwebview.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.web.client.WhiteHostConfig;

import com.velrotia.uikit.dpwebview.api.IWebViewConfig;
import com.velrotia.uikit.dpwebview.api.IWebViewInterface;

import app.webview2.WebViewConfigurator;
import app.webview2.WebViewCookieHelper;

import java.util.List;
import java.util.Map;

/**
 * 基础封装WebView
 *
 */
public class BaseWebView extends WebView implements IWebViewInterface {
    public static final String TAG = "BaseWebView";

    public IWebViewConfig webViewConfig = new WhiteHostConfig();

    /**
     * new BaseWebView
     * 建议使用WebviewCachePool获取
     *
     * @param context context对象
     * @see WebViewCachePool
     */
    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers();
    }

    /**
     * 设置当前UA
     *
     * @param ua 代理参数
     */
    public void setUserAgent(String ua) {
        // Passes the value to the helper's URL suffix rather than to the web settings' user agent.
        webViewHelper.setUrlSuffix(ua);
    }

    /**
     * 清除额外的Cookie
     */
    public void release() {
        webViewHelper.clearExtraCookies();
    }

    /**
     * Created in every constructor path, so the other methods use it without a null check.
     */
    public WebViewCookieHelper webViewHelper;

    /**
     * 配置
     */
    public final void initHelpers() {
        // Called from the constructors, so it is final: an override would run before the
        // subclass's own fields are set.
        new WebViewConfigurator(this).configure();
        webViewHelper = new WebViewCookieHelper(this);
    }

    /**
     * 手动同步Cookie到webview
     *
     * @param url url
     */
    public void syncCookie(String url) {
        webViewHelper.syncCookies(url);
    }

    @Override
    public IWebViewConfig getIWebViewConfig() {
        return this.webViewConfig;
    }

    @Override
    public boolean inWhiteHost(String url) {
        return webViewHelper.isUrlAllowed(url);
    }

    @Override
    public void loadUrl(String url) {
        // Helper headers are sent only when the configuration asks for them; otherwise the
        // rewritten URL loads with no extra headers.
        if (webViewConfig.isAddRetrofitHeader()) {
            super.loadUrl(webViewHelper.buildUrl(url, webViewConfig.getRequestParams()), webViewHelper.getHeaders());
        } else {
            super.loadUrl(webViewHelper.buildUrl(url, webViewConfig.getRequestParams()));
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Caller-supplied headers replace the helper's headers; only the URL is rewritten.
        super.loadUrl(webViewHelper.buildUrl(url, webViewConfig.getRequestParams()), additionalHttpHeaders);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        super.postUrl(webViewHelper.buildUrl(url, webViewConfig.getRequestParams()), postData);
    }

    /**
     * 设置额外的Cookie
     *
     * @param extraCookies cookie值列表
     */
    public void setExtraCookies(List<String> extraCookies) {
        webViewHelper.setExtraCookies(extraCookies);
    }

    public void setWebViewConfig(IWebViewConfig webViewConfig) {
        this.webViewConfig = webViewConfig;
    }
}
