/*
 * Prepares URLs, cookies and headers for a WebView from the app's HTTP interceptor chain. buildUrl
 * checks the host allow list, copies interceptor cookies and any extra cookies into the shared
 * CookieManager, then appends query parameters and an optional suffix. getHeaders gathers
 * interceptor headers but drops Cookie, so cookies reach pages only through CookieManager. Both
 * read interceptors from ServiceFacade's current connector and ignore them unless it is an
 * InterceptorProvider.
 */
package app.webview2;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import app.configuration.opensite.StringTrimFunction;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.net.interceptor.HeaderUtil;
import app.net.interceptor.InterceptorProvider;
import app.web.util.UrlUtil;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.uikit.dpwebview.api.IWebViewInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * webview cookie辅助类
 * webview 设置cookie，header，url 管理
 *
 */
public class WebViewCookieHelper {

    public static final String TAG = "WebViewCookieAndUrlHelper";
    /**
     * CookieManager.getInstance is process-wide, so cookies set here are seen by every WebView in
     * the app.
     */
    public final CookieManager cookieManager = CookieManager.getInstance();
    public final IWebViewInterface webViewInterface;
    public List<String> extraCookies = new ArrayList<>();
    public String urlSuffix;

    /**
     * 构造函数
     *
     * @param webViewInterface webViewInterface
     */
    public WebViewCookieHelper(IWebViewInterface webViewInterface) {
        this.webViewInterface = webViewInterface;
    }

    /**
     * 是否为非空字符串
     *
     * @param item item
     * @return 是否
     */
    public static boolean isNotEmptyString(String item) {
        return !Kits.isEmptySting(item);
    }

    /**
     * 把拦截器的cookie同步给webview
     *
     * @param url      url
     * @param interceptor interceptor
     */
    private void addOneCookie(String url, Interceptor interceptor) {
        if (interceptor instanceof HeaderUtil) {
            HeaderUtil headerInterceptor = (HeaderUtil) interceptor;
            // The body is treated as a Cookie header value made of name=value pairs separated by
            // ';'.
            String cookie = headerInterceptor.getBody();
            if (TextUtils.isEmpty(cookie)) {
                return;
            }
            // Only the locale pair is logged, beside the app's own language alias, rather than the
            // full cookie.
            AppLogger.info(TAG,
                    "addOneCookie from cookie="
                            + extractLocale(cookie)
                            + ", app locale="
                            + LanguageUtil.getCurrentLanguage().getAlias());
            // 分割cookie，以‘；’，去除空格，再过滤空字符串，分别set进webview的cookie
            Arrays.stream(cookie.split(";"))
                    .map(new StringTrimFunction())
                    .filter(new NotEmptyStringPredicate())
                    .forEach(item -> setCookie(url, (String) item));
        }
    }

    public final void setCookie(String url, String cookie) {
        // Failures are logged with the url only and never reach the caller, so one bad cookie does
        // not stop the loop.
        try {
            cookieManager.setCookie(url, cookie.trim());
        } catch (Exception e) {
            AppLogger.error(TAG, "set cookie error " + url);
        }
    }

    /**
     * 同步cookie，即从http拦截器获得cookie
     *
     * @param url url
     */
    public void syncCookies(String url) {
        // When the page config turns cookies off, acceptance is switched off on the shared manager
        // and nothing is copied.
        if (!webViewInterface.getIWebViewConfig().isCookie()) {
            cookieManager.setAcceptCookie(false);
            return;
        }
        // Cookies are stored under the URL derived by UrlUtil.getCookieUrl, not the raw page URL.
        String realUrl = UrlUtil.getCookieUrl(url);
        cookieManager.setAcceptCookie(true);
        ServiceConnector connector = ServiceFacade.getConnector();
        if (!(connector instanceof InterceptorProvider)) {
            cookieManager.flush();
            return;
        }
        InterceptorProvider interceptorProvider = (InterceptorProvider) connector;
        Iterable<Interceptor> interceptorList = interceptorProvider.getHttpInterceptors();
        if (interceptorList == null) {
            return;
        }
        // Interceptor cookies are written before the extra cookies, so an extra cookie with the
        // same name and scope overrides them.
        interceptorList.forEach(interceptor -> addOneCookie(realUrl, interceptor));
        if (!Kits.isEmpty(extraCookies)) {
            AppLogger.info(TAG, "extraCookies is not empty and add to CookieManger");
            extraCookies.forEach(header -> setCookie(realUrl, header));
        }
        cookieManager.flush();
    }

    /**
     * 清除额外cookie
     */
    public void clearExtraCookies() {
        // This clears the list in place; after setExtraCookies that list is the caller's own,
        // because the setter keeps the reference.
        extraCookies.clear();
    }

    /**
     * 获取url拦截器的header
     *
     * @return Map
     */
    public Map<String, String> getHeaders() {
        HashMap<String, String> result = new HashMap<>();
        ServiceConnector connector = ServiceFacade.getConnector();
        if (connector instanceof InterceptorProvider) {
            InterceptorProvider interceptorProvider = (InterceptorProvider) connector;
            Iterable<Interceptor> interceptorList = interceptorProvider.getHttpInterceptors();
            if (interceptorList == null) {
                return result;
            }
            // Headers from later interceptors overwrite same-named ones from earlier interceptors,
            // since all go into one HashMap.
            interceptorList.forEach(interceptor -> {
                if (interceptor instanceof HeaderUtil) {
                    HeaderUtil headerInterceptor = (HeaderUtil) interceptor;
                    Map<String, String> headers = headerInterceptor.getHeaders();
                    if (!Kits.isEmpty(headers)) {
                        result.putAll(headers);
                    }
                }
            });
        }
        // 删除http拦截器的 cookie
        result.remove("Cookie");
        AppLogger.info(TAG, "getHeaders : " + result.size());
        return result;
    }

    public final String extractLocale(String cookie) {
        // Example: for "a=1; locale=en; b=2" the match starts at 5 and the next ';' is at 14,
        // giving "locale=en". Without a following ';' the rest of the string is taken, and with no
        // locale pair the result is empty.
        int startIndex = cookie.indexOf("locale=");
        if (startIndex >= 0) {
            int endIndex = cookie.indexOf(";", startIndex);
            return cookie.substring(startIndex, endIndex >= 0 ? endIndex : cookie.length());
        }
        return "";
    }

    /**
     * 构建url
     *
     * @param url   原始url
     * @param param param
     * @return 修改后的url
     */
    public String buildUrl(String url, HashMap<String, String> param) {
        // A blocked url yields an empty string and skips cookie syncing entirely.
        if (!isUrlAllowed(url)) {
            AppLogger.error(TAG, "request not in white list");
            return "";
        }
        syncCookies(url);
        if (!Kits.isEmpty(param)) {
            StringBuilder builder = new StringBuilder(url);
            // Example: url "/p" with {a: "x y"} becomes "/p?a=x%20y&". A url already containing
            // '?' gets '&' instead, and every pair keeps a trailing '&'. Pair order follows
            // HashMap iteration.
            builder.append(url.contains("?") ? "&" : "?");
            param.forEach((key, value) -> appendParam(builder, key, value));
            url = builder.substring(0, builder.length());
        }
        // The suffix is appended as-is after any parameters, with no separator added.
        if (!TextUtils.isEmpty(urlSuffix)) {
            url = new StringBuilder().append(url).append(urlSuffix).toString();
        }
        return url;
    }

    private static void appendParam(StringBuilder builder, String key, String value) {
        builder.append(Uri.encode(key)).append("=").append(Uri.encode(value)).append("&");
    }

    /**
     * 判断url是否可用
     *
     * @param url url
     * @return 是否
     */
    public boolean isUrlAllowed(String url) {
        // With the allow list off, every url passes, including null or empty ones.
        if (!webViewInterface.getIWebViewConfig().isOpenWhiteHost()) {
            AppLogger.error(TAG, "whiteHost is not open");
            return true;
        }
        if (!Kits.isEmptySting(url) && url.startsWith("file:///android_asset")) {
            return true;
        }
        return UrlUtil.isInWhiteHost(url, webViewInterface.getIWebViewConfig().getWhiteHost());
    }

    /**
     * 设置额外的cookie
     *
     * @param extraCookies extraCookies
     */
    public void setExtraCookies(List<String> extraCookies) {
        this.extraCookies = extraCookies;
    }

    public void setUrlSuffix(String urlSuffix) {
        this.urlSuffix = urlSuffix;
    }
}
