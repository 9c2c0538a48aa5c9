/*
 * Decides which URLs a WebView may navigate to, serves same-domain requests through a subclass,
 * and reports page-load, error and renderer-exit events to optional listeners. Navigations pass
 * through shouldOverrideUrlLoading, which applies the http, mixed-content and base-address rules
 * and, when enabled, a host allow list read once from an asset; rejected URLs go to
 * handleNotAllowLoadUrl. Every intercepted request is recorded in a group map and, if it shares
 * the app's base address and certificate loading is on, answered by loadDataBySelf. The navigation
 * and error callbacks set mRedirect, mLoadingFinished and mLoadError, and onPageFinished reads
 * them to decide whether a finish is reported. The policy setters are read on each request, so
 * changing them mid-session affects only later requests.
 */
package com.velrotia.app.uikit.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.jsonutil.JsonUtilFacade;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * 类描述 : WebViewClient基类
 */
public abstract class BaseWebViewClient extends WebViewClient {
    /**
     * Shared empty HTML response with a null body stream, available to callers that want to hand
     * the WebView an empty page.
     */
    public static final WebResourceResponse EMPTY_DATA = new WebResourceResponse("text/html",
            StandardCharsets.UTF_8.name(), null);
    private static final String TAG = "BaseWebViewClient";
    private static final String HTTPS_PRE = "https://";
    /**
     * Read once when the class loads; if the asset yields no object, a config with an empty allow
     * list is used, so the allow-list path then matches no host.
     */
    private static final WebViewConfig WEB_VIEW_CONFIG = readWebViewConfig();
    /**
     * Group name to UrlGroup, filled from intercepted requests; isGroupFirst consults it to tell a
     * group's first URL from later ones.
     */
    private final HashMap<String, UrlGroup> mUrlGroupMap = new HashMap<>();
    /**
     * Base address set by setBaseIp; getHostWithBaseIp may rewrite it in place by prefixing a
     * scheme.
     */
    private String mBaseIp;
    /**
     * 需刷新的页面加载完成监听
     */
    private volatile PageLoadFinishListener mPageLoadFinishListener;
    private NotSupportLoadListener mNotSupportLoadListener;
    private LoadErrorListener mLoadErrorListener;
    /**
     * 最后点击的url
     */
    private volatile String mCurrentClickUrl;
    /**
     * First URL seen by onPageStarted; nothing here clears it, clearData included.
     */
    private volatile String mInitUrl;
    /**
     * 是否允许https页面加载http地址
     * {@code false} 不允许
     * {@code true} 允许
     */
    private boolean mMixLoad;
    /**
     * 加载出现错误
     */
    private volatile boolean mLoadError;
    /**
     * Set false on page start, on each navigation and on errors; only onPageFinished sets it true,
     * and only when that finish is not consumed as a redirect.
     */
    private volatile boolean mLoadingFinished;

    /**
     * 是否支持加载http--默认不支持
     */
    private boolean mAllowLoadHttp;
    /**
     * When true, onPageFinished reports only the page whose URL equals mInitUrl, ignoring case.
     */
    private boolean mSendInitUrlLoadFinish = false;
    private boolean mRemoveWhenRenderProcessGone = false;
    private boolean mOpenHwMode = true;
    private boolean mLoadDataWithAppCert = true;
    /**
     * Set by shouldOverrideUrlLoading when a navigation arrives before the previous page finished;
     * the next onPageFinished consumes it without marking the load complete.
     */
    private boolean mRedirect = false;
    private boolean mReLoadPage;
    /**
     * Created on the first registration; capped by dropping the oldest entry.
     */
    private volatile List<ProcessGoneListener> mProcessGoneListenerList;

    private static WebViewConfig readWebViewConfig() {
        String data = FileUtils.getAssertFile(BaseApp.getContext(), "tab/web_view.json");
        return Optional.ofNullable(
                JsonUtilFacade.getInstance().jsonToObject(WebViewConfig.class, data)).orElseGet(
                BaseWebViewClient::createDefaultConfig);
    }

    public static WebViewConfig createDefaultConfig() {
        return new WebViewConfig();
    }

    public static boolean isNotEmpty(String url) {
        return !Kits.isEmptySting(url);
    }

    /**
     * Drops the default port (":443" of https, ":80" of http) from the end of a base address.
     */
    public static String stripDefaultPort(String url) {
        if (url.startsWith("https:") && url.endsWith(":443")) {
            return url.substring(0, url.indexOf(":443"));
        }
        if (url.startsWith("http:") && url.endsWith(":80")) {
            return url.substring(0, url.indexOf(":80"));
        }
        return url;
    }

    private boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("http://");
    }

    private boolean isHttpsUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(HTTPS_PRE);
    }

    /**
     * Checks run in order and the first decisive one wins: empty URL, http while http is off, http
     * under an https initial page without mixed loading, then a base-address prefix (allowed),
     * then either the https allow list or, with allow-list checking off, plain acceptance.
     */
    private boolean isAllowedLoadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean isHttp = isHttpUrl(url);
        if (!mAllowLoadHttp && isHttp) {
            return false;
        }
        // https 页面加载 http 地址为混合协议--禁止加载
        boolean mixHandle = isHttpsUrl(mInitUrl) && isHttp;
        // 配置允许混合加载--则允许加载
        if (!mMixLoad && mixHandle) {
            return false;
        }
        // 以基地址开头的url允许加载
        String simpleBaseUrl = getSimpleBaseUrl();
        if (!TextUtils.isEmpty(simpleBaseUrl) && isUnderBase(url, simpleBaseUrl)) {
            return true;
        }
        // 需要校验白名单
        if (mOpenHwMode) {
            // 解析https地址的主机名, 内部域名原则以白名单判断
            if (!isHttpsUrl(url)) {
                // Once the base prefix has failed, only https URLs can pass under allow-list
                // checking.
                return false;
            }
            String host = Uri.parse(url).getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            String[] whiteList = WEB_VIEW_CONFIG.whiteList;
            for (String whiteItem : whiteList) {
                if (isHostMatched(host, whiteItem)) {
                    return true;
                }
            }
        } else {
            // 不校验白名单
            return true;
        }
        return false;
    }

    /**
     * A prefix only counts when the base ends with a slash, equals the whole URL, or is followed
     * by '/', '?', '#' or ':'.
     */
    private static boolean isUnderBase(String url, String base) {
        if (!url.startsWith(base)) {
            return false;
        }
        if (base.endsWith("/") || url.length() == base.length()) {
            return true;
        }
        char next = url.charAt(base.length());
        return next == '/' || next == '?' || next == '#' || next == ':';
    }

    /**
     * Entry ".b.com" matches "a.b.com" but not "b.com"; entry "b.com" matches "b.com" and
     * "x.b.com" but not "xb.com".
     */
    private boolean isHostMatched(String host, String whiteItem) {
        if (TextUtils.isEmpty(whiteItem)) {
            return false;
        }
        if (whiteItem.startsWith(".")) {
            return host.endsWith(whiteItem);
        }
        return host.equals(whiteItem) || host.endsWith("." + whiteItem);
    }

    private boolean isSameDomainWithApp(String url) {
        // With no URL or no base address every request counts as same-domain, so
        // shouldInterceptRequest then hands it to loadDataBySelf whenever certificate loading is
        // on.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mBaseIp)) {
            return true;
        }
        String hostWithBaseIp = getHostWithBaseIp(url);
        return url.equalsIgnoreCase(hostWithBaseIp) || isUnderBase(url, hostWithBaseIp);
    }

    /**
     * 获取webview使用的基地址，主要是去掉默认端口号
     *
     * @return 基地址
     */
    private String getSimpleBaseUrl() {
        return Optional.ofNullable(mBaseIp).filter(BaseWebViewClient::isNotEmpty)
                .map(BaseWebViewClient::stripDefaultPort).orElse("");
    }

    private String getHostWithBaseIp(String url) {
        String cutUrl = "";
        boolean isEmpty = TextUtils.isEmpty(mBaseIp);
        if (isEmpty) {
            return cutUrl;
        }
        if (url.contains(":")) {
            cutUrl = url.split(":")[0];
        }
        // A base without "://" gets that scheme prefixed, unless it already contains the scheme
        // text, and is stored back into mBaseIp, so later calls see the rewritten value.
        if (!mBaseIp.contains("://") && !mBaseIp.contains(cutUrl)) {
            mBaseIp = cutUrl + "://" + mBaseIp;
        }
        return String.join(":", mBaseIp.split(":")[0], mBaseIp.split(":")[1]);
    }

    /**
     * 自行加载与应用同域的请求
     *
     * @param view 当前加载webview
     * @param url 请求的url
     * @return 响应数据
     */
    public abstract WebResourceResponse loadDataBySelf(WebView view, String url);

    /**
     * 不允许加载的url，需要处理的软件代码
     *
     * @param view 当前加载webview
     * @param url 拦截的url
     */
    public abstract void handleNotAllowLoadUrl(WebView view, String url);

    /**
     * 设置支持加载http
     *
     * @param allowLoadHttp allowLoadHttp
     */
    public void setAllowLoadHttp(boolean allowLoadHttp) {
        this.mAllowLoadHttp = allowLoadHttp;
    }

    /**
     * 设置是否支持http和https组合
     *
     * @param mixLoad 是否允许跳转
     */
    public void setMixLoad(boolean mixLoad) {
        this.mMixLoad = mixLoad;
    }

    /**
     * 设置需要刷新的页面加载完成监听
     *
     * @param pageLoadFinishListener 页面完成监听
     */
    public void setPageLoadFinishListener(PageLoadFinishListener pageLoadFinishListener) {
        this.mPageLoadFinishListener = pageLoadFinishListener;
    }

    /**
     * 配置不支持加载的监听
     *
     * @param notSupportLoadListener 不支持的url监听
     */
    public void setNotSupportLoadListener(NotSupportLoadListener notSupportLoadListener) {
        this.mNotSupportLoadListener = notSupportLoadListener;
    }

    /**
     * 判断url是否为所在组的首个url
     *
     * @param url 待判断的url
     * @return {@code true}: 组内首个url或尚无该组
     * {@code false}: 非组内首个url
     */
    private synchronized boolean isGroupFirst(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // URLs carrying "ref=" followed by the base address are never treated as a group's first.
        if (url.contains("ref=" + mBaseIp)) {
            return false;
        }
        String name = getGroupName(url);
        UrlGroup group = mUrlGroupMap.get(name);
        // A group not yet recorded counts as first; otherwise only the exact URL that created the
        // group does.
        if (group == null) {
            return true;
        }
        return group.getFirstUrl().equals(url);
    }

    /**
     * 获取组名
     *
     * @param url 待获取组名的URL
     * @return 组名
     */
    private String getGroupName(String url) {
        String[] split = url.split("/");
        if (split.length < 2) {
            return "";
        }
        String group = split[0] + split[1];
        if (split.length >= 3) {
            group = group + split[2];
        }
        return group;
    }

    public void setLoadErrorListener(LoadErrorListener loadErrorListener) {
        mLoadErrorListener = loadErrorListener;
    }

    /**
     * 设置出现异常是否清除
     *
     * @param removeWhenRenderProcessGone 是否清除
     */
    public void setRemoveWhenRenderProcessGone(boolean removeWhenRenderProcessGone) {
        this.mRemoveWhenRenderProcessGone = removeWhenRenderProcessGone;
    }

    /**
     * 设置是否开启白名单校验
     *
     * @param openHwMode 是否开启白名单校验
     */
    public void setOpenHwMode(boolean openHwMode) {
        this.mOpenHwMode = openHwMode;
    }

    /**
     * 设置网络请求是否需要携带证书信息
     *
     * @param withCert 是否携带证书,默认携带
     */
    public void setLoadDataWithAppCert(boolean withCert) {
        mLoadDataWithAppCert = withCert;
    }

    /**
     * 设置webview是否需要在崩溃后重新加载页面
     *
     * @param reLoadPage {@code true} 重新加载
     */
    public void setReLoadPage(boolean reLoadPage) {
        mReLoadPage = reLoadPage;
    }

    /**
     * 设置是否仅在初始Url加载完成时发送加载完成事件，默认所有页面都发送
     * 此方法在{@link PageLoadFinishListener}不为空有效
     *
     * @param sendInitUrlLoadFinish 是否仅发送初始Url加载完成事件
     */
    public void setSendInitUrlLoadFinish(boolean sendInitUrlLoadFinish) {
        this.mSendInitUrlLoadFinish = sendInitUrlLoadFinish;
    }

    public void setBaseIp(String baseIp) {
        this.mBaseIp = baseIp;
    }

    /**
     * Empties listeners and group history only; policy flags, the base address and the initial URL
     * keep their values.
     */
    public void clearData() {
        if (mProcessGoneListenerList != null) {
            mProcessGoneListenerList.clear();
        }
        mUrlGroupMap.clear();
    }

    /**
     * 添加组数据
     *
     * @param url url
     */
    private synchronized void addUrlGroup(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.contains("/")) {
            return;
        }
        // Once more than 1000 groups are held the whole map is dropped, so first-URL tracking
        // restarts for every group.
        if (mUrlGroupMap.size() > 1000) {
            mUrlGroupMap.clear();
        }
        // The method lock and the map lock are both held here; isGroupFirst reads under the method
        // lock, so the two never overlap.
        synchronized (mUrlGroupMap) {
            String name = getGroupName(url);
            UrlGroup group = mUrlGroupMap.get(name);
            if (group == null) {
                group = new UrlGroup();
                group.setName(name);
                group.setFirstUrl(url);
                List<String> urls = group.getUrls();
                // The creating URL is kept as firstUrl; a null list is replaced by an empty one.
                group.setUrls(urls == null ? new ArrayList<>() : urls);
                mUrlGroupMap.put(name, group);
            } else {
                List<String> urls = group.getUrls();
                if (CollectionUtil.isEmpty(urls) || urls.contains(url)) {
                    return;
                }
                // More than 1000 stored URLs clears the list before the new one is added.
                if (urls.size() > 1000) {
                    urls.clear();
                }
                urls.add(url);
            }
        }
    }

    public boolean isLoadDataWithAppCert() {
        return mLoadDataWithAppCert;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only the first started page becomes the initial URL; it drives the mixed-content check
        // and the init-only finish report.
        if (TextUtils.isEmpty(mInitUrl)) {
            mInitUrl = url;
        }
        // Each start resets both flags so a finish or error from the previous page does not carry
        // over.
        mLoadingFinished = false;
        mLoadError = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 重定向时本次结束不算加载完成
        if (!mRedirect) {
            mLoadingFinished = true;
        } else {
            mRedirect = false;
        }
        // Nothing is reported while a redirect is pending or after an error since the last start
        // or navigation.
        if (!mLoadingFinished || mLoadError) {
            return;
        }
        // mLoadError was ruled out just above, so the second operand makes refreshPre true for
        // every report sent from here.
        boolean groupFirst = isGroupFirst(url) || !mLoadError;
        // With init-only mode off every completed page is reported; with it on, only the page
        // matching mInitUrl ignoring case.
        if (mPageLoadFinishListener != null && !mSendInitUrlLoadFinish) {
            mPageLoadFinishListener.loadFinish(url, groupFirst);
        }
        // 仅发送初始Url加载完成事件
        if (mPageLoadFinishListener != null && mSendInitUrlLoadFinish && url.equalsIgnoreCase(mInitUrl)) {
            mPageLoadFinishListener.loadFinish(url, groupFirst);
        }
    }

    /**
     * 渲染进程退出处理：未崩溃时通知监听并按配置移除webview，崩溃时按配置重新加载页面
     *
     * @param detail Provides information about an imminent or already occurred crash in the
     *               process of rendering a WebView.
     * @return If the default crash report is suppressed, true is returned. If true
     *     is not returned, the application will be killed.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (detail != null) {
            AppLogger.error(TAG, "onRenderProcessGone didCrash= " + detail.didCrash());
        }
        if (detail == null) {
            // do nothing
            return true;
        }
        // A renderer ended by the system (didCrash false) notifies process-gone listeners, then
        // either returns super's result or, with removal enabled, detaches the view from a
        // ViewGroup parent.
        if (!detail.didCrash()) {
            // The render process has not crashed, it was killed by the system.

            // 通知进程退出监听
            sendProcessGoneListener(view, detail.didCrash());

            if (!mRemoveWhenRenderProcessGone) {
                return super.onRenderProcessGone(view, detail);
            } else {
                // If the parent is not a ViewGroup the view stays attached and the method still
                // returns true below.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    // return true，表示app端处理了RenderProcess的异常
                    // 不再让WebView处理(不再退出App)
                    return true;
                }
            }
        } else if (mReLoadPage) {
            // After a crash no listener is notified; the page reloads only when enabled, and true
            // is returned either way.
            view.reload();
        }
        return true;
    }

    public void registerProcessGoneListener(ProcessGoneListener processGoneListener) {
        if (mProcessGoneListenerList == null) {
            mProcessGoneListenerList = new ArrayList<>();
        }
        // At more than 100 entries the oldest is removed before adding, so the list holds at most
        // 101 listeners.
        if (mProcessGoneListenerList.size() > 100) {
            mProcessGoneListenerList.remove(0);
        }
        mProcessGoneListenerList.add(processGoneListener);
    }

    public void sendProcessGoneListener(WebView view, boolean didCrash) {
        if (CollectionUtil.isEmpty(mProcessGoneListenerList)) {
            return;
        }
        // Listeners run in registration order on the thread that delivered the render-process
        // callback.
        for (ProcessGoneListener pg : this.mProcessGoneListenerList) {
            pg.onProcessGone(view, didCrash);
        }
    }

    public NotSupportLoadListener getNotSupportLoadListener() {
        return mNotSupportLoadListener;
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Runs for every resource request, not only navigations, and off the UI thread, which the
        // synchronized group-map methods guard against.
        String loadUrl = request.getUrl().toString();
        addUrlGroup(loadUrl);
        // The subclass's return value, including null, becomes the response; a null response lets
        // the WebView load the request itself.
        if (isSameDomainWithApp(loadUrl) && isLoadDataWithAppCert()) {
            return loadDataBySelf(view, loadUrl);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // A navigation arriving before the current page finished is taken as a redirect, so the
        // next onPageFinished does not count as a completed load.
        if (!mLoadingFinished) {
            // 页面未加载完成时url变化视为重定向
            mRedirect = true;
        }
        // Recorded before the allow check, so even a rejected URL becomes the URL that
        // onReceivedError compares against.
        mCurrentClickUrl = url;
        mLoadError = false;
        mLoadingFinished = false;
        // 不允许跳转
        if (!isAllowedLoadUrl(url)) {
            handleNotAllowLoadUrl(view, url);
            // Returning true cancels the WebView's own navigation and leaves the URL to the
            // subclass.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Uri uri = request.getUrl();
        // Any failed resource, not only the main page, marks the load failed, so no finish is
        // reported until a new start or navigation resets the flags.
        mLoadingFinished = false;
        mLoadError = true;
        String loadUrl = uri != null ? uri.toString() : "";
        AppLogger.error(TAG, "onReceivedError  errorCode= " + error.getErrorCode() + " des= " + error.getDescription());
        if (mLoadErrorListener != null) {
            // The error counts as the current page when its URL is a group's first or equals the
            // last navigated URL ignoring case; only then does onMainFrameError follow
            // onLoadError.
            boolean isCurPage = isGroupFirst(loadUrl) || loadUrl.equalsIgnoreCase(mCurrentClickUrl);
            mLoadErrorListener.onLoadError(loadUrl, isCurPage, error);
            if (isCurPage) {
                mLoadErrorListener.onMainFrameError(loadUrl, error);
            }
        }
    }

    /**
     * 上一页面监听
     */
    public interface PageLoadFinishListener {
        /**
         * loadFinish
         *
         * @param url        url
         * @param refreshPre {@code true}刷新上一页面
         */
        void loadFinish(String url, boolean refreshPre);
    }

    /**
     * 加载进程被kill或者异常异常监听
     */
    public interface ProcessGoneListener {
        /**
         * 进程被kill或者异常监听
         *
         * @param view webView 实体
         * @param die  是否死亡
         */
        void onProcessGone(WebView view, boolean die);
    }

    /**
     * Stored and returned by getNotSupportLoadListener; this class never calls it itself.
     */
    public interface NotSupportLoadListener {
        void onNotSupportLoad(String url);
    }

    public interface LoadErrorListener {
        /**
         * 加载页面出现错误
         *
         * @param url         url
         * @param mainFrame   是否为当前页面
         * @param errorString error
         */
        void onLoadError(String url, boolean mainFrame, WebResourceError errorString);

        /**
         * 当前页面异常
         *
         * @param errorUrl 异常页面
         * @param error    错误信息
         */
        void onMainFrameError(String errorUrl, WebResourceError error);
    }

    @Keep
    public static class WebViewConfig {
        private String[] whiteList = new String[] {};

        private WebViewConfig() {
        }
    }
}
