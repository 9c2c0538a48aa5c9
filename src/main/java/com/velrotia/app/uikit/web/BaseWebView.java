/*
 * Provides a WebView subclass that applies one fixed set of settings in every constructor, plus a
 * static teardown helper and a slot for a progress listener. Each constructor routes a null
 * context to the application context before the super call, then runs initWebView. Every instance
 * therefore has JavaScript and DOM storage on, and file access, geolocation and caching off.
 * clearWeb blanks, detaches and destroys a view in a fixed order. The progress listener is only
 * stored here and is read back by subclasses.
 */
package com.velrotia.app.uikit.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velrotia.app.base.base.BaseApp;

import java.nio.charset.StandardCharsets;

/**
 * 类描述 : webView基类
 */
public class BaseWebView extends WebView {
    /**
     * Read back through getOnProgressListener; this class itself never invokes it.
     */
    private OnProgressListener mOnProgressListener;

    /**
     * Static because it runs inside the super(...) argument, before the instance exists; a null
     * context falls back to the application-wide context from BaseApp.
     */
    private static Context getWrapperContext(Context context) {
        if (context == null) {
            return BaseApp.getContext();
        }
        return context;
    }

    private void initWebView() {
        // Bound renderer priority, with the second argument true, lets that priority be waived
        // while the view is not visible; the hardware layer renders the view offscreen.
        setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = getSettings();
        //禁止操作文件
        webSettings.setAllowFileAccess(false);
        //禁止定位功能
        webSettings.setGeolocationEnabled(false);
        //允许客户端JavaScript的交互
        webSettings.setJavaScriptEnabled(true);
        //允许手动缩放
        webSettings.setSupportZoom(true);
        //使宽的可适应
        webSettings.setUseWideViewPort(true);
        //自动缩放
        webSettings.setLoadWithOverviewMode(true);
        //不显示控制工具
        webSettings.setDisplayZoomControls(false);
        //支持多窗口
        webSettings.supportMultipleWindows();
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 自动聚焦
        webSettings.setNeedInitialFocus(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //不保存密码
        webSettings.setSavePassword(false);
        // 设置编码
        webSettings.setDefaultTextEncodingName(StandardCharsets.UTF_8.name());
        // 支持本地缓存
        webSettings.setDomStorageEnabled(true);
    }

    public BaseWebView(Context context) {
        super(getWrapperContext(context));
        initWebView();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(getWrapperContext(context), attrs);
        initWebView();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getWrapperContext(context), attrs, defStyleAttr);
        initWebView();
    }

    /**
     * 销毁WebView，防止内存泄漏
     *
     * @param webView      目标webview
     * @param parentLayout webview父布局
     */
    public static void clearWeb(WebView webView, ViewGroup parentLayout) {
        // Both arguments are required; with either one null the view is neither cleared nor
        // destroyed.
        if (webView == null || parentLayout == null) {
            return;
        }
        // An empty HTML document first replaces the current page, then history and any pending
        // load are dropped, all before the view leaves its parent.
        webView.loadDataWithBaseURL(null, "", "text/html", StandardCharsets.UTF_8.name(), null);
        webView.clearHistory();
        webView.stopLoading();
        // The parent is emptied when this is its sole child; otherwise only this view is
        // detached before it is destroyed.
        if (parentLayout.getChildCount() == 1) {
            parentLayout.removeAllViews();
        } else {
            parentLayout.removeView(webView);
        }
        // 清空ChromeClient
        webView.setWebChromeClient(null);
        // Both clients are detached before destroy, so the destroyed view keeps no client
        // attached.
        webView.setWebViewClient(null);
        webView.removeAllViews();
        // After destroy the WebView must not be used again.
        webView.destroy();
    }

    public OnProgressListener getOnProgressListener() {
        return mOnProgressListener;
    }

    /**
     * 执行js
     *
     * @param js js代码
     */
    public void performJs(String js) {
        // Null or empty scripts are ignored; the result callback is null, so any value the script
        // returns is discarded.
        if (TextUtils.isEmpty(js)) {
            return;
        }
        evaluateJavascript(js, null);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.mOnProgressListener = onProgressListener;
    }

    /**
     * 页面加载监听
     */
    public interface OnProgressListener {
        void onProgress(int newProgress);
    }
}
