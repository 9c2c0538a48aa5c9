package app.site.hm;

import android.webkit.WebView;

/**
     * 监听webview渲染进程被销毁的监听器
     */
    public interface WebProcessGoneListener {
        /**
         * webview渲染进程被销毁的回调
         *
         * @param webView webView
         * @param didCrash 渲染进程是否崩溃
         */
        void onProcessGone(WebView webView, boolean didCrash);
    }
