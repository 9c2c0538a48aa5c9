/*
 * Bridges a chart option object to a JavaScript page, sending it as JSON either at once or after
 * the page finishes loading.
 */
package com.huawei.echart;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrotia.app.base.util.JsonUtil;
import com.huawei.echart.bridge.ChartBridge;
import com.huawei.echart.option.ChartOptionBean;

/**
 * 图表页面的WebView：加载assets/echart/index.html，以ChartBridge为js接口，
 * 把配置项转成json交给页面的setOption；页面加载完成前设置的配置项在加载完成后交给页面。
 */
public class EChartWebView extends WebView {
    /**
     * 页面中js接口的名字
     */
    public static final String BRIDGE_NAME = "ChartBridge";

    private static final String CHART_PAGE = "file:///android_asset/echart/index.html";

    private final ChartBridge bridge = new ChartBridge(this);

    /**
     * Set by onPageFinished and never reset, so every later option goes straight to the page.
     */
    private boolean isPageLoaded;

    /**
     * Only the last option set before loading is kept, because each call overwrites it.
     */
    private String pendingOption;

    public EChartWebView(Context context) {
        this(context, null);
    }

    public EChartWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(bridge, BRIDGE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isPageLoaded = true;
                if (pendingOption != null) {
                    showOption(pendingOption);
                    pendingOption = null;
                }
            }
        });
        loadUrl(CHART_PAGE);
    }

    /**
     * 设置图表配置项：桥接层按它查找格式化器和事件监听，页面按它的json绘制
     *
     * @param option 配置项
     */
    public void setOption(ChartOptionBean option) {
        // The bridge gets the option object right away, even before the page loads, so its
        // formatter and listener lookups already use this option.
        bridge.setOption(option);
        String json = JsonUtil.objectToJson(option);
        if (isPageLoaded) {
            showOption(json);
        } else {
            pendingOption = json;
        }
    }

    private void showOption(String json) {
        // The JSON is inserted as an object literal into the script call, and the null callback
        // discards the result.
        evaluateJavascript("setOption(" + json + ")", null);
    }
}
