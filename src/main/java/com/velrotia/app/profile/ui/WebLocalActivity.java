package com.velrotia.app.profile.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;

import java.util.Map;
import java.util.Optional;

/**
 * WebView 加载本地文件
 *
 */
@Router(path = "/profile/WebLocalActivity")
public class WebLocalActivity extends WebViewActivity {
    public static final String COLLECT_PAGE_URL = "file:///android_asset/toCollect";
    public static final String LANGUAGE_URL_MAP_KEY = "languageUrlMap";

    public static final String FILE_PREFIX = "file://";

    /**
     * 判断是否为本地文件地址
     */
    public boolean isFileUrl(String url) {
        // Null or empty URLs count as non-file.
        return !Kits.isEmptySting(url) && url.startsWith(FILE_PREFIX);
    }

    /**
     * 加载本地网页地址
     *
     * @return 可用的地址
     */
    public final String getArgsUrl() {
        // Expects args to hold a "languageUrlMap" entry that is itself a Map keyed by the current
        // language. Example: if that map holds a String for the current language, that String is
        // returned. A missing key, a non-Map entry or a non-String value yields "".
        return Optional.ofNullable(getProfileInfo().getArgs())
                .map(WebLocalActivity::getLanguageUrlMapObject)
                .filter(WebLocalActivity::isMapObject)
                .map(WebLocalActivity::asMapObject)
                .map(WebLocalActivity::getCurrentLanguageUrl)
                .filter(WebLocalActivity::isStringObject)
                .map(WebLocalActivity::asStringObject)
                .orElse("");
    }

    public static Object getLanguageUrlMapObject(Map map){
        return map.get(LANGUAGE_URL_MAP_KEY);
    }

    public static boolean isMapObject(Object object){
        return object instanceof Map;
    }

    public static Map asMapObject(Object object){
        return (Map) object;
    }

    public static Object getCurrentLanguageUrl(Map map){
        return map.get(LanguageUtils.getCurrentLanguage());
    }

    public static boolean isStringObject(Object object){
        return object instanceof String;
    }

    public static String asStringObject(Object object){
        return (String) object;
    }

    public boolean handleUrlRequest(WebResourceRequest request) {
        Uri uri = request.getUrl();
        String url = uri.toString();
        if (COLLECT_PAGE_URL.equals(url)) {
            // 采集数据页面，替换成预定好的路径
            url = getString(R.string.default_collection_path_site);
        }
        if (isFileUrl(url)) {
            // 加载本地文件
            getWebView().loadUrl(url);
            // Returns true on every path, so the WebView never follows a link by itself; non-file
            // links go only to onUnhandledUrl.
            return true;
        }
        onUnhandledUrl(url);
        return true;
    }

    /**
     * 未识别的url
     *
     * @param url url
     */
    public void onUnhandledUrl(String url) {
        // NOP
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadContent(@NonNull ProfileInfo data) {
        // Fallback order: content, then url, then the language map in args; the result can still
        // be "".
        String url = data.getContent();
        if (Kits.isEmptySting(url)) {
            url = data.getUrl();
        }
        if (Kits.isEmptySting(url)) {
            url = getArgsUrl();
        }
        getWebView().loadUrl(url);
        // The client is set after the first loadUrl and intercepts only the navigations that
        // follow.
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrlRequest(request);
            }
        });
    }

}
