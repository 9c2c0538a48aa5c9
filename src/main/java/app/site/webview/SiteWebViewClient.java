/*
 * Adapts WebView callbacks for LanleRioBaseWebView. When a page finishes loading, it picks and
 * runs a page-load listener held by that view. When the render process dies, it reloads, notifies
 * or detaches the view instead of letting the app crash. checkInitUrl decides whether only the
 * view's initial URL may trigger listeners, and whether the general listener serves as a fallback.
 */
package app.site.webview;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.log.AppLogger;

import app.site.hm.PageLoadFinishListener;

import com.velrotia.app.site.webview.LanleRioBaseWebView;

/**
 * 站点基本网页视图客户端
 */
public class SiteWebViewClient extends WebViewClient {
    public static final String TAG = "LanleRioBaseWebViewClient";
    /**
     * When true, only a finish for the view's init URL is handled, and the general listener is not
     * used as a fallback.
     */
    public boolean checkInitUrl = true;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AppLogger.info(TAG, "onPageFinished method start.");
        // Plain WebView instances are ignored; only LanleRioBaseWebView holds the load listeners.
        if (view instanceof LanleRioBaseWebView) {
            LanleRioBaseWebView webView = (LanleRioBaseWebView) view;
            onLoadFinish(webView, url);
        }
    }

    /**
     * 当加载的 webview 的渲染程序意外终止时会被调用。如果未重写此方法，则默认情况下，应用程序在webview的呈现过程终止时会崩溃。
     * 某些操作系统可以周期性地终止生命周期耗尽的后台应用程序，或者终止那些出现Out Of Memory异常的应用程序。必须重写此方法，以防止应用程序崩溃。
     * 当系统终止渲染过程时，将终止 WebView 的整个渲染过程。但是，应用程序不一定以退出或崩溃结束。返回true，避免应用程序崩溃。
     *
     * @param view   WebView控件
     * @param detail 详情
     * @return true - 当关闭渲染进程时，不会导致应用程序崩溃。false - 立即抛出异常导致当前应用程序崩溃。
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Logged only for a non-null detail; every path below returns true, so the app keeps
        // running.
        if (detail != null) {
            AppLogger.error(TAG, "onRenderProcessGone didCrash = " + detail.didCrash());
        }
        if (view instanceof LanleRioBaseWebView) {
            LanleRioBaseWebView webView = (LanleRioBaseWebView) view;
            // A crash or missing detail reloads in place when the view allows it; a non-crash kill
            // notifies listeners and may remove the view from its parent.
            if (detail == null || detail.didCrash()) {
                if (webView.getReLoad()) {
                    view.reload();
                }
            } else {
                webView.sendProcessGoneListeners(view, detail.didCrash());
                if (webView.getRemoveWhenRenderProcessGone()) {
                    // Removal needs a ViewGroup parent; otherwise the view stays attached and the
                    // method still returns true.
                    final ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                        AppLogger.info(TAG, "onRenderProcessGone removeView");
                        return true;
                    }
                }
            }
        } else {
            AppLogger.error(TAG, "onRenderProcessGone view is not BaseWebView");
        }
        return true;
    }

    public void onLoadFinish(LanleRioBaseWebView webView, String newUrl) {
        if (webView == null) {
            AppLogger.info(TAG, "loadFinish webView is null.");
            return;
        }

        // 页面加载完成后执行自定义的操作
        String initUrl = webView.getInitUrl();
        // An empty init URL is only logged; with checkInitUrl set, the equality test below then
        // rejects any non-empty URL.
        if (TextUtils.isEmpty(initUrl)) {
            AppLogger.info(TAG, "loadFinish initUrl is empty.");
        }
        if (checkInitUrl) {
            // For example, a view whose init URL is page A and a finish for page B return here, so
            // no listener fires for B.
            if (!newUrl.equals(initUrl)) {
                AppLogger.info(TAG, "loadFinish initUrl is not equal url.");
                return;
            }
        }
        // A listener registered for this exact URL takes priority over the view's general
        // listener.
        PageLoadFinishListener pageLoadFinishListenerByUrl = webView.getPageLoadFinishListenerByUrl(newUrl);
        if (pageLoadFinishListenerByUrl != null) {
            AppLogger.info(TAG, "loadFinish.");
            pageLoadFinishListenerByUrl.onPageLoadFinish();
        } else {
            // The general listener is tried only when URL checking is off; the log below is
            // written on this branch whether or not it ran.
            if (!checkInitUrl) {
                PageLoadFinishListener pageLoadFinishListener = webView.getPageLoadFinishListener();
                if (pageLoadFinishListener != null) {
                    pageLoadFinishListener.onPageLoadFinish();
                }
            }
            AppLogger.info(TAG, "loadFinish listener is null.");
        }
    }

    public boolean isCheckInitUrl() {
        return checkInitUrl;
    }

    public void setCheckInitUrl(boolean set) {
        this.checkInitUrl = set;
    }
}
