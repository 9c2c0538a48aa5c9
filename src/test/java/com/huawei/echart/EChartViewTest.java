/*
 * Inflates the battery chart layout, builds an option with one bar series, a y-axis label
 * formatter and an event listener, and loads it into the EChartView. The view's WebView loads a
 * local asset page and holds the option until onPageFinished fires, then evaluates a setOption
 * script. Calls back from the page go through the ChartBridge registered on the WebView. A
 * formatter path picks which option formatter runs, and chart events are parsed from JSON into a
 * ParamBean for the listener.
 */
package com.huawei.echart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.velrotia.app.monitor.R;
import com.huawei.echart.attr.AxisLabelBean;
import com.huawei.echart.bridge.ChartBridge;
import com.huawei.echart.formatter.CommonLabelFormatter;
import com.huawei.echart.formatter.ParamBean;
import com.huawei.echart.option.AxisBean;
import com.huawei.echart.option.BarSeriesBean;
import com.huawei.echart.option.ChartOptionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The chart view of the battery chart layout hands its option to the chart page once the page has
 * loaded, and the page's ChartBridge formats labels with the option's formatters and passes its
 * clicks to the option's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class EChartViewTest {
    @Test
    public void optionReachesThePageAndThePageReachesTheOption() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.li_battery_bar_chart_fragment, null);
        EChartView chartView = root.findViewById(R.id.group_bar_chart);
        // The chart's WebView is expected to be its first child.
        WebView webView = (WebView) chartView.getChildAt(0);
        ShadowWebView page = shadowOf(webView);

        ChartOptionBean option = new ChartOptionBean();
        BarSeriesBean series = new BarSeriesBean();
        series.setName("SOC");
        series.setData(Collections.singletonList(40));
        option.setSeries(Collections.singletonList(series));
        AxisLabelBean axisLabel = new AxisLabelBean();
        axisLabel.setFormatter(new CommonLabelFormatter() {
            @Override
            public String format(String value, Integer index) {
                // Appends a percent sign, so "50" becomes "50%".
                return value + "%";
            }
        });
        AxisBean yAxis = new AxisBean();
        yAxis.setAxisLabel(axisLabel);
        option.setyAxis(yAxis);
        List<ParamBean> clicks = new ArrayList<>();
        option.setEventListener((event, index, param) -> clicks.add(param));
        chartView.loadChartData(option);

        assertEquals("file:///android_asset/echart/index.html", page.getLastLoadedUrl());
        // No script runs before the page finishes, so setOption never reaches an unloaded page.
        assertNull(page.getLastEvaluatedJavascript());
        // Fires the client's onPageFinished as the real page would, which releases the held
        // option.
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        String script = page.getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("setOption({") && script.contains("\"name\":\"SOC\""));

        ChartBridge bridge = (ChartBridge) page.getJavascriptInterface(EChartWebView.BRIDGE_NAME);
        // The path names the y-axis formatter, so "50" becomes "50%". The x-axis path has no
        // formatter set and returns the value unchanged.
        assertEquals("50%", bridge.formatYAxisLabel(0, "50", 0, "yAxis.axisLabel.formatter"));
        assertEquals("50", bridge.formatYAxisLabel(0, "50", 0, "xAxis.axisLabel.formatter"));
        bridge.onChartEvent("click", "0", "{\"name\":\"Battery \\u0031\"}");
        assertEquals(1, clicks.size());
        assertEquals("Battery 1", clicks.get(0).getName());
    }
}
