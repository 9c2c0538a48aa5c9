/*
 * Applies a fixed WebView setup through one call to configure. The order is renderer priority and
 * hardware layer first, then settings, then the page and chrome clients. JavaScript comes last,
 * together with a logging bridge exposed as androidJsWebLog. Each step is public, so a caller can
 * rerun one part on its own, and the client setters can be overridden in a subclass.
 */
package app.webview2;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.jsbridge.WebLogJsCallback;
import app.web.client.BaseChromeClient;
import app.web.client.BaseWebViewClient;

import java.nio.charset.StandardCharsets;

/**
 * webview 配置相关
 *
 */
public class WebViewConfigurator {
    public final WebView webView;

    /**
     * 构造函数
     *
     * @param webView webView
     */
    public WebViewConfigurator(WebView webView) {
        this.webView = webView;
    }

    /**
     * 初始化webview配置
     */
    public void configure() {
        applyRendererPolicy();
        applyWebSettings();
        setWebClient();
        setChromeClient();
        enableJavaScript();
    }

    /**
     * 打开js支持，并注入日志接口
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void enableJavaScript() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebLogJsCallback(), "androidJsWebLog");
    }

    /**
     * 设置渲染优先级和硬件加速，并移除系统注入的js接口
     */
    public final void applyRendererPolicy() {
        // The second argument keeps the bound priority only while the view is visible; when it is
        // hidden, the renderer may drop to a lower priority.
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Three JavaScript interface names are removed before any page loads; enableJavaScript
        // adds its own bridge later in configure.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 配置WebSettings
     */
    public final void applyWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // 关闭 content协议访问
        settings.setAllowContentAccess(false);
        // 支持缩放
        settings.setSupportZoom(true);
        // 支持viewport
        settings.setUseWideViewPort(true);
        // 加载页面完成之后进行缩放
        settings.setLoadWithOverviewMode(true);
        // 取消显示缩放按钮
        settings.setDisplayZoomControls(false);
        settings.supportMultipleWindows();
        // 使用默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setNeedInitialFocus(true);
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置内部编码
        settings.setDefaultTextEncodingName(StandardCharsets.UTF_8.name());

        // SINGLE_COLUMN reflows text to the view width, and together with the wide viewport and
        // overview mode, pages open fitted to the screen.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 打开DOM storage API功能
        settings.setDomStorageEnabled(true);
    }

    /**
     * 配置BaseChromeClient
     */
    public void setChromeClient() {
        webView.setWebChromeClient(new BaseChromeClient());
    }

    /**
     * 配置BaseWebViewClient
     */
    public void setWebClient() {
        webView.setWebViewClient(new BaseWebViewClient());
    }
}
