/*
 * A WebView for site pages that applies its settings in every constructor, exposes a JavaScript
 * object, and tracks which URLs it loaded. loadUrl keeps the last non-error URL in initUrl and,
 * when a page-load-finish listener is set, maps that URL to it in finishListenerMap.
 * setPageLoadFinishListener does the same for the current initUrl, so the pairing happens
 * whichever of the two is called first. getLastUrl walks the back-forward history for the newest
 * entry that is neither the error page nor a non-HTML resource, falling back to initUrl.
 * Process-gone listeners are collected for sendProcessGoneListeners, and destroyWebView tears an
 * instance down.
 */
package com.velrotia.app.site.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.jsbridge2.JsNumberFormatter;
import app.site.hm.PageLoadFinishListener;
import app.site.hm.WebProcessGoneListener;
import app.log.AppLogger;

/**
 * 站点页面使用的webView
 */
public class LanleRioBaseWebView extends WebView {
    public static final String TAG = "LanleRioBaseWebView";

    /**
     * 加载失败时显示的错误页面Url
     */
    public String netErrUrl;

    /**
     * webView最近加载的非错误页面Url
     */
    public String initUrl;

    /**
     * 保存Url及对应的页面加载完成监听
     */
    public TreeMap<String, PageLoadFinishListener> finishListenerMap;

    /**
     * 注册的页面PageLoadFinish事件监听对象
     */
    public PageLoadFinishListener pageLoadFinishListener;

    /**
     * 重新加载标志位
     */
    public boolean reLoad;

    /**
     * Only stored and returned here; false until setRemoveWhenRenderProcessGone is called.
     */
    public boolean removeWhenRenderProcessGone = false;

    /**
     * Created on the first addProcessGoneListener call; null until then, which
     * sendProcessGoneListeners treats as empty.
     */
    public List<WebProcessGoneListener> processGoneListeners;

    public LanleRioBaseWebView(Context context) {
        // Falls back to the application context from BaseApp when the caller passes null.
        super(getSafeContext(context));
        init();
    }

    public LanleRioBaseWebView(Context context, AttributeSet attrs) {
        super(getSafeContext(context), attrs);
        init();
    }

    public LanleRioBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getSafeContext(context), attrs, defStyleAttr);
        init();
    }

    /**
     * 销毁 webView（内存、历史、监听、适配器）
     *
     * @param webView webView
     * @param view    view
     */
    public static void destroyWebView(WebView webView, ViewGroup view) {
        if (webView == null) {
            return;
        }
        // The page is replaced with an empty document before history is cleared and loading
        // stopped; destroy must stay last because the WebView cannot be used after it.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        webView.stopLoading();
        if (view != null) {
            // Removes every child of the given container, not only the WebView.
            view.removeAllViews();
        }
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.removeAllViews();
        webView.destroy();
    }

    public static Context getSafeContext(Context context) {
        return context == null ? BaseApp.getContext() : context;
    }

    /**
     * A later call with the same url replaces the earlier listener; a null url throws
     * NullPointerException, since a TreeMap with natural ordering rejects null keys.
     */
    public final void addPageLoadFinishListener(String url, PageLoadFinishListener listener) {
        if (finishListenerMap == null) {
            finishListenerMap = new TreeMap<>();
        }
        finishListenerMap.put(url, listener);
    }

    /**
     * 获取指定urL的对应的PageLoadFinishListener
     *
     * @param url Url
     * @return PageLoadFinishListener 返回PageLoadFinishListener
     */
    @Nullable
    public PageLoadFinishListener getPageLoadFinishListenerByUrl(String url) {
        // A null or empty url and a url with no entry both give null, each with a logged error.
        if (TextUtils.isEmpty(url)) {
            AppLogger.error(TAG, "getPageLoadFinishListener url is null.");
            return null;
        }
        if (finishListenerMap == null || !finishListenerMap.containsKey(url)) {
            AppLogger.error(TAG, "getPageLoadFinishListener finishListenerTreeMap is null.");
            return null;
        }
        return finishListenerMap.get(url);
    }

    /**
     * Called from the constructor. Page scripts can reach the JsNumberFormatter object as
     * LanleRioBridge because JavaScript is enabled below.
     */
    public final void initWebSettings() {
        // 添加js接口
        addJavascriptInterface(new JsNumberFormatter(), "LanleRioBridge");
        // 设置 WebView 的硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSetting = getSettings();
        // 禁用文件访问：
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // 禁用地理位置：
        webSetting.setGeolocationEnabled(false);

        // 禁用内容访问
        webSetting.setAllowContentAccess(false);

        // 启用本地存储：
        webSetting.setDomStorageEnabled(true);

        // js调用
        webSetting.setJavaScriptEnabled(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 适应屏幕宽度
        webSetting.setUseWideViewPort(true);
        // Together with setUseWideViewPort, pages start zoomed out to fit the view width.
        webSetting.setLoadWithOverviewMode(true);
        // 隐藏原生的缩放控件
        webSetting.setDisplayZoomControls(false);
        // 支持内容重新布局
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 查询是否支持多窗口
        webSetting.supportMultipleWindows();
        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 禁用文件访问
        webSetting.setAllowFileAccess(false);

        webSetting.setNeedInitialFocus(true);
        // 支持通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        //禁用密码保存
        webSetting.setSavePassword(false);
        //防止乱码问题出现
        webSetting.setDefaultTextEncodingName(StandardCharsets.UTF_8.name());
    }

    public final void init() {
        // The map is created before the settings are applied, so listeners can be registered right
        // after construction.
        finishListenerMap = new TreeMap<>();
        initWebSettings();
    }

    public boolean getReLoad() {
        return reLoad;
    }

    /**
     * 获取历史加载的Url，按从新到旧排列
     *
     * @return List<String>
     */
    public List<String> getHistoryLoadUrl() {
        // Returns an empty list, never null, when there is no history.
        ArrayList<String> list = new ArrayList<>();
        WebBackForwardList phoneHomeList = copyBackForwardList();
        if (phoneHomeList == null) {
            return list;
        }
        int size = phoneHomeList.getSize();
        if (size <= 0) {
            return list;
        }
        // Index size − 1 is the newest entry, so the list runs from newest to oldest, including
        // entries ahead of the current one.
        for (int i = size - 1; i >= 0; --i) {
            WebHistoryItem item = phoneHomeList.getItemAtIndex(i);
            if (item != null) {
                list.add(item.getUrl());
            }
        }

        return list;
    }

    /**
     * 获取初始加载Url
     *
     * @return String initUrl
     */
    public String getInitUrl() {
        return initUrl;
    }

    /**
     * 获取正常加载页面的url
     *
     * @return String  lastUrl
     */
    public String getLastUrl() {
        String lastLoadUrl;
        WebBackForwardList phoneHomeList = copyBackForwardList();
        if (phoneHomeList == null) {
            return getInitUrl();
        }
        int size = phoneHomeList.getSize();
        if (size <= 0) {
            return getInitUrl();
        }

        // Example: history [page A, error page, image.png] is read from the end, so image.png is
        // skipped as non-HTML, the error page is skipped as netErrUrl, and page A's URL is
        // returned.
        for (int i = size - 1; i >= 0; --i) {
            WebHistoryItem item = phoneHomeList.getItemAtIndex(i);
            if (item != null) {
                lastLoadUrl = item.getUrl();
                if (!lastLoadUrl.equals(getNetErrUrl())
                        && !TextUtils.isEmpty(lastLoadUrl)
                        && isHtmlPage(lastLoadUrl)) {
                    return lastLoadUrl;
                }
            }
        }
        return getInitUrl();
    }

    /**
     * 获取webView指定的错误页面Url
     *
     * @return string netErrUrl
     */
    public String getNetErrUrl() {
        return netErrUrl;
    }

    /**
     * 获取webView当前页面注册的PageLoadFinish事件监听对象
     *
     * @return PageLoadFinishListener 返回PageLoadFinishListener
     */
    public PageLoadFinishListener getPageLoadFinishListener() {
        return pageLoadFinishListener;
    }

    public boolean getRemoveWhenRenderProcessGone() {
        return removeWhenRenderProcessGone;
    }

    /**
     * 给定url地址，返回是否为html页面
     *
     * @param url url
     * @return boolean
     */
    public boolean isHtmlPage(String url) {
        // Null or empty gives false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // An http URL with no dot anywhere counts as HTML straight away.
        if (url.contains("http") && !url.contains(".")) {
            return true;
        }
        // Only the part after the last slash is checked. A last segment without a dot counts as
        // HTML; with a dot, only the text between the first and second dot must contain "htm". So
        // "index.html?x=1" passes, "a.v2.html" fails on "v2", and a host segment such as
        // "site.com" fails on "com". split drops trailing empty strings, so a URL ending "/docs/"
        // checks "docs" and passes.
        String[] urlSegs = url.split("/");

        if (urlSegs.length > 0) {
            String lastSeg = urlSegs[urlSegs.length - 1];
            if (lastSeg.contains(".")) {
                String[] backFix = lastSeg.split("\\.");
                if (backFix.length > 1) {
                    String subFix = backFix[1];
                    if (subFix.contains("html") || subFix.contains("htm")) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * js前端加载js语句
     *
     * @param js js语句
     */
    public void evaluateJs(String js) {
        // Logs whether the view has no parent before running the script.
        AppLogger.info(TAG, "performJs:, is removed: " + (getParent() == null));
        if (TextUtils.isEmpty(js)) {
            return;
        }
        // The script's result is discarded because no callback is passed.
        evaluateJavascript(js, null);
    }

    /**
     * 注册进程回收监听，超过100个时移除最早注册的
     *
     * @param listener WebProcessGoneListener
     */
    public void addProcessGoneListener(WebProcessGoneListener listener) {
        if (processGoneListeners == null) {
            processGoneListeners = new ArrayList<>();
        }
        // The oldest entry is dropped only when more than 100 are held, so the list levels off at
        // 101: at size 101 one is removed and one added.
        if (processGoneListeners.size() > 100) {
            processGoneListeners.remove(0);
        }
        processGoneListeners.add(listener);
        AppLogger.info(TAG, "registerProcessGoneListener size = " + processGoneListeners.size());
    }

    /**
     * 发送进程回收通知
     *
     * @param view      view
     * @param didCrash  didCrash
     */
    public void sendProcessGoneListeners(WebView view, boolean didCrash) {
        if (processGoneListeners == null || processGoneListeners.size() == 0) {
            AppLogger.info(TAG, "sendProcessGoneListener processGoneListenerList is empty.");
            return;
        }
        // Listeners run in registration order; one that registers another listener during this
        // loop makes the iteration throw ConcurrentModificationException.
        for (WebProcessGoneListener processGoneListener : processGoneListeners) {
            processGoneListener.onProcessGone(view, didCrash);
        }
    }

    @Override
    public void loadUrl(@NonNull String url) {
        // The load starts before the bookkeeping; loading netErrUrl leaves initUrl on the previous
        // URL.
        super.loadUrl(url);
        if (!url.equals(netErrUrl)) {
            initUrl = url;
        }
        AppLogger.info(TAG, "loadUrl");
        if (pageLoadFinishListener != null) {
            AppLogger.info(TAG, "loadUrl addListener");
            // The current listener is paired with this exact URL string, replacing any earlier
            // pairing for that string.
            addPageLoadFinishListener(url, pageLoadFinishListener);
        } else {
            AppLogger.info(TAG, "loadUrl pageLoadFinishListener is null ");
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setInitUrl(String initUrl) {
        this.initUrl = initUrl;
    }

    public void setNetErrUrl(String netErrUrl) {
        this.netErrUrl = netErrUrl;
    }

    /**
     * 设置webView所有的页面加载完成后调用的接口对象
     *
     * @param pageLoadFinishListener pageLoadFinishListener
     */
    public void setPageLoadFinishListener(PageLoadFinishListener pageLoadFinishListener) {
        this.pageLoadFinishListener = pageLoadFinishListener;
        // If initUrl was already set by loadUrl or setInitUrl, the listener is paired with it now;
        // otherwise the pairing waits for the next loadUrl.
        String url = getInitUrl();
        if (url == null || url.length() == 0) {
            AppLogger.info(TAG, "setPageLoadFinishListener url is null.");
            return;
        }
        addPageLoadFinishListener(url, pageLoadFinishListener);
    }

    public void setReLoad(boolean reLoad) {
        this.reLoad = reLoad;
    }

    public void setRemoveWhenRenderProcessGone(boolean removeWhenRenderProcessGone) {
        this.removeWhenRenderProcessGone = removeWhenRenderProcessGone;
    }
}
