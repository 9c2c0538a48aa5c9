/*
 * A WebViewClient that serves matching requests from app assets and restricts navigation. For each
 * request, WebViewLocalResourceHelper looks for a matching assets file. If one is found, it is
 * returned with a MIME type guessed from its name and UTF-8 encoding. Otherwise null lets the
 * WebView load normally. Navigation is refused for URLs the hosting IWebViewInterface does not
 * report as whitelisted. Plain WebViews are never blocked.
 */
package app.web.client;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.uikit.dpwebview.api.IWebViewInterface;
import com.velrotia.uikit.dpwebview.bean.AssetsPathBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import app.log.AppLogger;

import app.webview2.WebViewLocalResourceHelper;

public class BaseWebViewClient extends WebViewClient {
    /**
     * 配置文件夹名称
     */
    public static final String H5_ASSETS_PATH_NAME = "localH5";

    private static final String TAG = "BaseWebViewClient";

    private static final String ENCODING_DEFAULT = "UTF-8";

    /**
     * Set by a subclass when the main frame of the page fails to load; cleared when a page starts.
     */
    protected boolean mainFrameFailed;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The flag is cleared after the superclass call, so each new page starts without a failure
        // recorded.
        mainFrameFailed = false;
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // 1.拦截URL；2.判断存在否，若存在，利用assets返回本地的js/css/图片；3.否则返回null，即还是走原有加载方式
        return interceptRequest(view, request);
    }

    /**
     * 重写shouldOverrideUrlLoading，限定新页面需要打开的URL，满足该URL加载访问，否则取消网络加载
     * @param webView 所属WebView容器
     * @param request 待访问URL请求
     * @return boolean 是否需拦截
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (webView instanceof IWebViewInterface) {
            // Returning true cancels the load, so only URLs accepted by inWhiteHost go ahead.
            return !((IWebViewInterface) webView).inWhiteHost(url);
        }
        // A WebView that does not implement IWebViewInterface has no whitelist, and every URL
        // loads normally.
        return false;
    }

    private WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        AssetsPathBean pathBean = WebViewLocalResourceHelper.getInstance().findAssetsFile(request);
        // With no matching assets file, null tells the WebView to fetch the resource over its
        // normal path.
        if (pathBean == null) {
            return null;
        }
        AppLogger.info(TAG, "WebView load file " + pathBean.getPath() + " from local");
        WebResourceResponse response = null;
        try {
            // WebView 在返回后才读取该流，因此此处不能关闭
            InputStream is = view.getContext().getAssets().open(pathBean.getPath());
            // The MIME type comes from the file name's extension through the JDK's file name map.
            String mimeType = URLConnection.getFileNameMap().getContentTypeFor(pathBean.getName());
            // When the lookup yields no type, for example for a name with an unknown extension,
            // text/plain is used.
            if (Kits.isEmptySting(mimeType)) {
                mimeType = "text/plain";
            }
            response = new WebResourceResponse(mimeType, ENCODING_DEFAULT, is);
        } catch (IOException ex) {
            // On an IOException only a message is logged, and response stays null, so the WebView
            // falls back to loading the resource normally.
            AppLogger.info(TAG, "interceptRequest exception");
        }
        return response;
    }
}
