/*
 * A layout container that fills itself with one EChartWebView and passes chart options through to
 * it.
 */
package com.huawei.echart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.echart.option.ChartOptionBean;

/**
 * 图表控件：布局中使用的容器，内含显示图表的EChartWebView。
 */
public class EChartView extends FrameLayout {
    private final EChartWebView webView;

    public EChartView(Context context) {
        this(context, null);
    }

    public EChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new EChartWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 加载图表数据
     *
     * @param option 图表配置项
     */
    public void loadChartData(ChartOptionBean option) {
        // Delegates to EChartWebView.setOption, which holds the option until the page has loaded.
        webView.setOption(option);
    }
}
